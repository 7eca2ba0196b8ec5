/*
 * Builds a full-width menu dialog anchored to the bottom of the screen: one row per entry of a
 * string-array resource, then a cancel row, with blank spacer views between them. Each row is
 * inflated from an item layout, tagged with a MenuItem holding its id and label, and stored in
 * itemViews under that id. Clicks on any row go unchanged to the listener given at construction,
 * which can read the row's id through getTag. The whole view tree is built in the constructor, so
 * the rows are fixed once the dialog exists.
 */
package com.talvefen.indelb.freezer.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvefen.indelb.general.R;

public class MenuDialog extends Dialog implements View.OnClickListener {

    private final Context context;

    /**
     * Ids for the resource entries, indexed by entry position; the cancel row uses id 0.
     */
    private int[] itemIds = new int[]{1,2};

    /**
     * Row style for each entry position, passed to createItem as its type argument.
     */
    private int[] itemStyles = new int[]{PADDING_ROW, PADDING_ROW, PADDING_ROW, PADDING_ROW};

    public static final int ITEM_TYPE_TOP = 0;

    public static final int ITEM_TYPE_MIDDLE = 1;

    public static final int ITEM_TYPE_BOTTOM = 2;

    private static final int GAP_SMALL = 0;

    private static final int GAP_LARGE = 1;

    private static final int BUTTON_ROW = 2;

    private static final int PADDING_ROW = 3;

    private LayoutInflater inflater;

    private SparseArray<MenuItem> itemViews;

    private View.OnClickListener clickListener;

    public MenuDialog(Context context, View.OnClickListener clickListener) {
        // setupLayout runs before the context and clickListener fields are assigned, so it takes
        // the context as a parameter.
        super(context, R.style.MenuDialogTheme);
        setupLayout(context);
        this.context = context;
        this.clickListener = clickListener;
    }

    private void setupLayout(Context context) {
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        getWindow().addFlags(LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        getWindow().addFlags(LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        inflater = LayoutInflater.from(context);

        itemViews = new SparseArray<MenuItem>();
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.avatar_menu_dialog_root, null);

        String[] contentList = context.getResources().getStringArray(R.array.avatar_to_arrays);

        LinearLayout layout = new LinearLayout(context);
        View gap = new View(context);
        // Each spacer is an empty view in its own LinearLayout: 20dp at the top and bottom, 5dp
        // after each entry, and a further 5dp before the cancel row.
        layout.addView(gap, LayoutParams.MATCH_PARENT, dpToPx(context, 20));
        root.addView(layout);



        for (int i = 0; i < contentList.length; i++) {
            root.addView(createItem(contentList[i], itemIds[i], itemStyles[i]));
            layout = new LinearLayout(context);
            gap = new View(context);
            layout.addView(gap, LayoutParams.MATCH_PARENT, dpToPx(context, 5));
            root.addView(layout);
        }

        layout = new LinearLayout(context);
        gap = new View(context);
        layout.addView(gap, LayoutParams.MATCH_PARENT, dpToPx(context, 5));
        root.addView(layout);


         // Cancel uses id 0, so getItem(0) returns it; an entry that also had id 0 would be
         // replaced in itemViews by this put.
         root.addView(createItem(context.getString(android.R.string.cancel), 0, PADDING_ROW));

        layout = new LinearLayout(context);
        gap = new View(context);
        layout.addView(gap, LayoutParams.MATCH_PARENT, dpToPx(context, 20));
        root.addView(layout);

        setContentView(root);
    }

    private int dpToPx(Context context, int dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. At density 2.625, 5dp gives
        // 13.125 + 0.5 = 13.625, which becomes 13 px; 20dp gives 52.5 + 0.5 = 53 px.
        return (int) (dp * scale + 0.5);
    }


    public View createItem(CharSequence text, int id, int type) {
        View view = inflater.inflate(R.layout.avatar_menu_dialog_item, null);
        MenuItem item = new MenuItem();
        item.id = id;
        item.label = view.findViewById(R.id.menu_dialog_item_content);
        item.label.setText(text);

        view.setTag(item);
        view.setOnClickListener(this);

        itemViews.put(id, item);

        return view;
    }

    /**
     * Returns null for an id that was never added.
     */
    public MenuItem getItem(int id) {
        return itemViews.get(id);
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
    }

    public class MenuItem {
        public int id;

        public TextView label;
    }
}
