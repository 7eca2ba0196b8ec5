/*
 * Registers three request codes with their URLs in the inherited URL_MAP and offers one
 * process-wide instance. Its helpers pass a code and a parameter map to the base request call. The
 * static block runs when the class is initialized, so the codes are mapped before getInstance
 * returns.
 */
package com.talvefen.indelb.freezer.api;

import android.content.Context;

import com.talvefen.sdk.api.v2.network.BaseApi;
import com.talvefen.sdk.volley.ApiListener;

import java.util.TreeMap;

public class IndelApi extends BaseApi {

    public static final String BLUETOOTH_URL = BASE_URL + "/v2.0/bluetooth";
    public static final String HISTORY_URL = BASE_URL + "/v2.0/indel/history";

    public static final int UPLOAD_CODE = 4001;
    public static final int HISTORY_CODE = 4002;
    public static final int ADVERTISEMENT_CODE = 4003;

    static {
        URL_MAP.put( UPLOAD_CODE ,BLUETOOTH_URL + "/upload");
        URL_MAP.put( HISTORY_CODE ,HISTORY_URL + "/temperature");
        URL_MAP.put( ADVERTISEMENT_CODE ,BASE_URL + "/v2.0/advertisement/list");
    }

    private static IndelApi instance;

    /**
     * Synchronized so two threads cannot each create an instance; keeping the application context
     * stops the singleton from holding on to an Activity.
     */
    public static synchronized IndelApi getInstance ( Context context ){
        if ( null == instance ) {
            instance = new IndelApi( context.getApplicationContext() );
        }
        return instance;
    }

    public IndelApi ( Context context ) {
        super( context );
    }

    protected void requestUpload ( TreeMap< String , String > params , ApiListener listener ){
        request( 1 , UPLOAD_CODE , null , params , null , listener );
    }

    protected void requestHistory ( TreeMap< String , String > params , ApiListener listener ){
        request( 1 , HISTORY_CODE , null , params , null , listener );
    }

    protected void requestAdvertisementList ( TreeMap< String , String > params , ApiListener listener ){
        request( 1 , ADVERTISEMENT_CODE , null , params , null , listener );
    }


}
