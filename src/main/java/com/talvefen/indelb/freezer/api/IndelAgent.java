/*
 * Turns calls for Bluetooth data upload, temperature history and an advertisement list into string
 * parameter maps. Each map goes, with this agent as listener, to the shared IndelApi instance, and
 * the method called on that instance picks the endpoint. Replies therefore come back through the
 * ApiListener role this agent gets from BaseAgent.
 */
package com.talvefen.indelb.freezer.api;

import android.content.Context;

import com.talvefen.sdk.api.v2.base.BaseAgent;

import java.io.Serializable;
import java.util.TreeMap;

public class IndelAgent extends BaseAgent implements Serializable{


    public IndelAgent ( Context context ){
        super( context );
    }

    public void uploadBluetoothData ( String device_id , String sensor_id , String sensor_type , String data ){
        // A TreeMap keeps the keys in sorted order whenever the base API walks the map.
        TreeMap< String , String > params = new TreeMap<>();
        params.put("device_id"  ,      device_id );
        params.put("sensor_id"  ,      sensor_id );
        params.put("sensor_type"  ,      sensor_type );
        params.put("data"  ,      data );
        IndelApi.getInstance(mContext).requestUpload( params , this );
    }

    public void getHistoryTemperature ( String device_id , String date , int page , int page_number ){
        TreeMap< String , String > params = new TreeMap<>();
        params.put("device_id"  ,      device_id );
        params.put("date"  ,      date );
        // Numbers are sent as decimal text, so page 3 becomes "3".
        params.put("page"  ,      page + "" );
        params.put("page_number"  ,      page_number + "" );
        IndelApi.getInstance(mContext).requestHistory( params , this );
    }

    public void requestTopAdPics ( int token, String type ){
        TreeMap< String , String > params = new TreeMap<>();
        params.put("type" , type );
        IndelApi.getInstance(mContext).requestAdvertisementList( params , this );
    }

}
