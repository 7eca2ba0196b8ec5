/*
 * Parses a semicolon-separated list led by an entry count, where each entry is a comma-separated
 * type, remainingTime and action. It writes the list back in the same form and filters the parsed
 * items by type "01" or "02".
 */
package com.talvefen.indelb.freezer.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Daojishi implements Serializable {

    public String count = "0";

    public List< DaojishiItem > items = new ArrayList<>();

    public static Daojishi parse( String content ){
        Daojishi result = new Daojishi();
        // Any failure is caught and the partly filled result is returned: a bad count leaves count
        // at "0", and fewer entries than the count keep the items read so far.
        try{
            // Example: "02;01,30,1;02,15,0" gives count "2" and two items; the leading number
            // decides how many entries are read, and any beyond it are ignored.
            String[] data = content.split( ";" );
            int count = Integer.valueOf( data[0] );
            result.count = String.valueOf( count );
            for( int i = 0 ; i < count ; i ++ ){
                String entry = data[i + 1];
                DaojishiItem item = new DaojishiItem();
                item.type = entry.split(",")[0];
                item.remainingTime = entry.split(",")[1];
                item.action = entry.split(",")[2];
                result.items.add( item );
            }
        }catch ( Exception e ){
            e.printStackTrace();
        }
        return result;
    }

    public static class DaojishiItem{
        public String type;
        public String remainingTime;
        public String action;

        @Override
        public String toString() {
            StringBuffer buffer = new StringBuffer();

            buffer.append( type ).append( "," );
            buffer.append( remainingTime ).append( "," );
            buffer.append( action );

            return buffer.toString();
        }
    }


    public boolean hasChakongDaojishi(){
        try{
            // count is a public string, so a non-numeric value is caught and reported as false.
            return Integer.valueOf( count ) > 0 && getChakongDaojishi().size() > 0 ;
        }catch( Exception e ){
            e.printStackTrace();
            return false;
        }

    }

    public List< DaojishiItem > getChakongDaojishi(){
        List< DaojishiItem > list = new ArrayList<>();
        for( DaojishiItem item : items ){
            if( TextUtils.equals( item.type , "01" ) ){
                list.add( item );
            }
        }
        return list;
    }

    public List< DaojishiItem > getUSBDaojishi(){
        List< DaojishiItem > list = new ArrayList<>();
        for( DaojishiItem item : items ){
            if( TextUtils.equals( item.type , "02" ) ){
                list.add( item );
            }
        }
        return list;
    }


    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        // The count is written from items.size() padded to two digits, so the example above writes
        // back unchanged as "02;01,30,1;02,15,0".
        buffer.append( String.format( "%02d" , items.size() ) );
        for( DaojishiItem item : items ){
            buffer.append( ";" ).append( item.toString() );
        }
        return buffer.toString();
    }
}
