/*
 * Hex-encodes digests and persists an interest list of apps as a JSON array under interest_list,
 * in the same shared preferences file that CloudScanClient reads. saveInterestList stores md5,
 * apkPath and size for each non-null app. loadInterestList rebuilds AppInfo objects from those
 * three fields and sorts them with SortingComparator(1).
 */
package com.lorlebex.sdk.cloudscan;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;

import com.lorlebex.sdk.data.AppInfo;
import code.ui.main_more.settings.select_language.SortingComparator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SdkUtils {

    /**
     * Produces zero-padded uppercase hex of the bytes read as an unsigned number, two digits per
     * byte, so {0x00, 0x0F} gives 000F rather than F.
     */
    public static String toHex(final byte[] md) {
        final BigInteger bi = new BigInteger(1, md);
        return String.format("%0" + (md.length << 1) + "X", bi);
    }

    /**
     * Names and other fields stay empty; only md5, apkPath and size are restored. Any
     * JSONException, from a bad string or a missing key, is caught and returns the entries parsed
     * so far, left unsorted because the sort comes after the loop.
     */
    public static ArrayList loadInterestList(Context context) {

        System.currentTimeMillis();

        SharedPreferences sf = context.getSharedPreferences("lorlebex_cloudscan_sdk_shared_pref", Context.MODE_PRIVATE);
        String interestListContent =  sf.getString("interest_list", "[]");

        ArrayList<AppInfo> returnList = new ArrayList<AppInfo>();

        try {
            JSONArray jsonArray = new JSONArray(interestListContent);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                AppInfo appInfo = new AppInfo("", "");
                appInfo.md5 = obj.getString("md5");
                appInfo.apkPath = obj.getString("apkPath");
                appInfo.size = obj.getLong("size");
                returnList.add(appInfo);
            }

            SortingComparator comparator = new SortingComparator(1);
            Collections.sort(returnList, comparator);

        } catch (JSONException e) {

        }

        return returnList;
    }

    /**
     * Each null element is logged and written as an empty object, which loadInterestList later
     * rejects for lacking md5. commit writes synchronously and replaces the whole stored list.
     */
    public static void saveInterestList(Context context, ArrayList<AppInfo> interestList) {

        System.currentTimeMillis();

        interestList.size();

        JSONArray jsonArray = new JSONArray();
        for (AppInfo appInfo : interestList) {
            String md5 = appInfo != null ? appInfo.md5 : null;
        }

        for (AppInfo appInfo : interestList) {
            try {
                JSONObject obj = new JSONObject();
                if (appInfo != null) {
                    obj.put("md5", appInfo.md5);
                    obj.put("apkPath", appInfo.apkPath);
                    obj.put("size", appInfo.size);
                } else {
                    Log.e("TL", "appInfo is null");
                }

                jsonArray.put(obj);
            } catch (JSONException e) {
            }
        }

        SharedPreferences sf = context.getSharedPreferences("lorlebex_cloudscan_sdk_shared_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sf.edit();
        edit.putString("interest_list", jsonArray.toString());
        jsonArray.toString();
        edit.commit();

        System.currentTimeMillis();
    }
}
