/*
 * Models a group of two timers and converts it to and from the text
 * groupId(totalOn;timerCount;on01;sensorId01,sensor01Type,time01,week01;on02;sensorId02,sensor02Type,time02,week02).
 * parse fills fields by position inside the parentheses and expands each two-digit hex week value
 * into an eight-entry boolean array, and getWeekString packs such an array back into hex. The week
 * strings and the boolean arrays are separate fields. After changing an array, call
 * setWeek01(getWeekString(array)) or the 02 version before toString reflects the change.
 */
package com.talvefen.indelb.freezer.bean;

import android.text.TextUtils;

import com.talvefen.sdk.util.LogUtil;

import java.io.Serializable;

public class SocketTimer implements Serializable {

    String on01;
    String sensorId01 ;
    String sensor01Type ;
    String time01 ;
    String week01 ;
    String on02;
    String sensorId02 ;
    String sensor02Type ;
    String time02 ;
    String week02 ;
    /**
     * Defaults that toString uses until parse or a setter replaces them.
     */
    String groupId = "01";
    String totalOn = "1";
    String timerCount = "02";


    /**
     * Eight entries, matching the eight bits of a two-hex-digit week value; index 0 is the
     * leftmost bit.
     */
    boolean[] week01Boolean = new boolean[ 8 ];
    boolean[] week02Boolean = new boolean[ 8 ];

    public boolean[] getWeek01Boolean() {
        return week01Boolean;
    }

    public void setWeek01Boolean(boolean[] week01Boolean) {
        this.week01Boolean = week01Boolean;
    }

    public boolean[] getWeek02Boolean() {
        return week02Boolean;
    }

    public void setWeek02Boolean(boolean[] week02Boolean) {
        this.week02Boolean = week02Boolean;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getTotalON() {
        return totalOn;
    }

    public void setTotalON(String totalOn) {
        this.totalOn = totalOn;
    }

    public String getTimerCount() {
        return timerCount;
    }

    public void setTimerCount(String timerCount) {
        this.timerCount = timerCount;
    }

    public String getOn01() {
        return on01;
    }

    public boolean isOn01(){
        return TextUtils.equals( on01 , "1" );
    }

    public boolean isOn02(){
        return TextUtils.equals( on02 , "1" );
    }

    /**
     * True when either timer flag is exactly "1"; null or any other value counts as off.
     */
    public boolean isOn(){
        return isOn01() || isOn02();
    }


    public void setOn01(String on01) {
        this.on01 = on01;
    }


    public String getSensorId01() {
        return sensorId01;
    }

    public void setSensorId01(String sensorId01) {
        this.sensorId01 = sensorId01;
    }


    public String getSensor01Type() {
        return sensor01Type;
    }

    public void setSensor01Type(String sensor01Type) {
        this.sensor01Type = sensor01Type;
    }


    public String getTime01() {
        return time01;
    }

    public void setTime01(String time01) {
        this.time01 = time01;
    }

    public String getWeek01() {
        return week01;
    }

    public void setWeek01(String week01) {
        this.week01 = week01;
    }

    public String getOn02() {
        return on02;
    }

    public void setOn02(String on02) {
        this.on02 = on02;
    }

    public String getSensorId02() {
        return sensorId02;
    }

    public void setSensorId02(String sensorId02) {
        this.sensorId02 = sensorId02;
    }

    public String getSensor02Type() {
        return sensor02Type;
    }

    public void setSensor02Type(String sensor02Type) {
        this.sensor02Type = sensor02Type;
    }

    public String getTime02() {
        return time02;
    }

    public void setTime02(String time02) {
        this.time02 = time02;
    }

    public String getWeek02() {
        return week02;
    }

    public void setWeek02(String week02) {
        this.week02 = week02;
    }

    /**
     * 把星期的布尔数组转换成两位十六进制字符串
     * @param weekBoolean
     * @return
     */
    public static String getWeekString(boolean[] weekBoolean){
        String binary = "";
        // Each entry becomes one bit, first entry leftmost. Seven trues then a false give
        // "11111110", 254, "FE"; seven falses then a true give "00000001", 1, "01".
        for( boolean b : weekBoolean ){
            binary = binary + (  b ? "1" : "0" );
        }
        String hex = Long.toHexString( Long.valueOf( binary , 2) ).toUpperCase();
        // Parsing the hex back to an int and formatting with %02x adds the leading zero that a
        // value below 16 would lack. More than eight entries can give three or more digits, and an
        // empty array makes Long.valueOf throw.
        return String.format( "%02x" , Integer.valueOf( hex , 16 ) ).toUpperCase();
    }


    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();

        // A null field is appended as the text "null".
        buffer.append( groupId ).append( "(" );
        buffer.append( totalOn ).append( ";" );
        buffer.append( timerCount ).append( ";" );
        buffer.append( on01 ).append( ";" );
        buffer.append( sensorId01 ).append( "," );
        buffer.append( sensor01Type ).append( "," );
        buffer.append( time01 ).append( "," );
        buffer.append( week01 ).append( ";" );
        buffer.append( on02 ).append( ";" );
        buffer.append( sensorId02 ).append( "," );
        buffer.append( sensor02Type ).append( "," );
        buffer.append( time02 ).append( "," );
        buffer.append( week02 ).append( ")" );

        return buffer.toString();
    }

    public static SocketTimer parse(String data) {
        try {
            SocketTimer timer = new SocketTimer();
            // The first two characters are taken as groupId, whatever follows them.
            String groupId = data.substring(0, 2);
            timer.setGroupId(groupId);

            int open = data.indexOf("(");
            int close = data.indexOf(")");
            // Only the text between the first "(" and the first ")" is read; with no ")" substring
            // throws and parse returns null.
            String content = data.substring(open + 1, close);
            LogUtil.d( "content is " + content );
            // split drops trailing empty fields, and positions missing from the text keep their
            // defaults or null.
            String[] fields = content.split(";");
            for (int i = 0; i < fields.length; i++) {
                if (i == 0) {
                    timer.setTotalON(fields[i]);
                }
                else if (i == 1) {
                    timer.setTimerCount(fields[i]);
                }
                else if (i == 2) {
                    timer.setOn01(fields[i]);
                }
                else if (i == 3) {
                    // A detail field with fewer than four comma parts throws here and the whole
                    // parse returns null, so callers must check for null.
                    String[] details = fields[i].split(",");
                    timer.setSensorId01(details[0]);
                    timer.setSensor01Type( details[1] );
                    timer.setTime01(details[2]);
                    timer.setWeek01(details[3]);

                    boolean[] week01Boolean = getWeekBoolean( timer.getWeek01() );
                    timer.setWeek01Boolean( week01Boolean );
                }
                else if (i == 4) {
                    timer.setOn02(fields[i]);
                }
                else if (i == 5) {
                    String[] details = fields[i].split(",");
                    timer.setSensorId02(details[0]);
                    timer.setSensor02Type( details[1] );
                    timer.setTime02(details[2]);
                    timer.setWeek02(details[3]);

                    boolean[] week02Boolean = getWeekBoolean( timer.getWeek02() );
                    timer.setWeek02Boolean( week02Boolean );
                }

            }
            return timer;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static boolean[] getWeekBoolean( String data ){
        boolean[] result = new boolean[ 8 ];
        // "FE" gives bits "11111110", so entries 0 to 6 are true and entry 7 is false, which
        // round-trips with getWeekString. Null or odd-length input makes hexString2binaryString
        // return null and substring throw. Input shorter than two digits also throws, and digits
        // beyond the first two are ignored.
        String bits = hexString2binaryString( data );
        for( int i = 0 ; i < 8 ; i ++ ){
            result[ i ] = bits.substring( i , i + 1 ).equals( "1" );
        }
        return result;
    }

    /** 16进制 转二进制*/
    public static String hexString2binaryString(String hexString)
    {
        if (hexString == null || hexString.length() % 2 != 0)
            return null;
        String bString = "", tmp;
        for (int i = 0; i < hexString.length(); i++)
        {
            // Each hex digit is padded to four bits: "3" gives "11", prefixed to "000011", and the
            // last four characters "0011" are kept; a non-hex digit throws NumberFormatException.
            tmp = "0000"
                    + Integer.toBinaryString(Integer.parseInt(hexString
                    .substring(i, i + 1), 16));
            bString += tmp.substring(tmp.length() - 4);
        }
        return bString;
    }
}
