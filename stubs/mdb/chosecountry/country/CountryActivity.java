package mdb.chosecountry.country;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.talvefen.indelb.general.R;

/**
 * Stand-in for the country picker library: lists the app's R.array.country_code_list ("name*code"
 * entries, as AppUtil reads them) and returns the tapped one as RESULT_OK with the extras
 * countryName and countryNumber.
 */
public class CountryActivity extends Activity implements AdapterView.OnItemClickListener {

  private String[][] countries;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    String[] entries = getResources().getStringArray(R.array.country_code_list);
    countries = new String[entries.length][];
    String[] labels = new String[entries.length];
    for (int i = 0; i < entries.length; i++) {
      String[] parts = entries[i].split("\\*");
      countries[i] = new String[]{parts[0].trim(), parts[1].trim()};
      labels[i] = countries[i][0] + "  " + countries[i][1];
    }
    ListView list = new ListView(this);
    list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, labels));
    list.setOnItemClickListener(this);
    setContentView(list);
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    Intent data = new Intent();
    data.putExtra("countryName", countries[position][0]);
    data.putExtra("countryNumber", countries[position][1]);
    setResult(RESULT_OK, data);
    finish();
  }
}
