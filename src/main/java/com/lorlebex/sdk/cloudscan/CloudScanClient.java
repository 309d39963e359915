/*
 * Talks to a cloud scanning service over HttpURLConnection and turns its JSON verdicts into
 * AppInfo records. Every request carries the X-TL-APIKEY header from ApiKeys.getApiKey, so the
 * Context given to the constructor must be able to supply it. post sends a JSON body and returns
 * the raw reply text, ping checks that the service answers 200, and uploadFile streams a file as
 * multipart form data. loadPackageInfos joins a reply's hits to the locally collected PackageEntry
 * list through a shortened md5. It labels each hit from a description table kept in shared
 * preferences or the bundled 0.json asset, and marks every remaining package as benign.
 */
package com.lorlebex.sdk.cloudscan;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import com.lorlebex.sdk.data.AppInfo;
import com.lorlebex.sdk.data.DescEntry;
import com.lorlebex.sdk.data.PackageEntry;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CloudScanClient {

	/**
	 * Connect and read timeouts in milliseconds, applied only by ping; post takes its own pair as
	 * arguments.
	 */
	public final int connectTimeout;

	public final int readTimeout;

	/**
	 * Source of the API key and of the shared preferences and assets that loadPackageInfos reads.
	 */
	public final Context context;

	public CloudScanClient(Context context, int connectTimeout, int readTimeout) {
		this.connectTimeout = connectTimeout;
		this.readTimeout = readTimeout;
		this.context = context;
	}

	/**
	 * Returns the response body, with a newline after each line, only when the status is 200 and
	 * the body is non-empty. Otherwise, and whenever anything inside the try throws, it returns
	 * null. A malformed URL is the one failure that reaches the caller, since the URL is built
	 * before the try.
	 */
	public final String post(
			final int connectTimeoutMs,
			final int readTimeoutMs,
			final String requestURL,
			final String requestBody
	)
			throws IOException, CloudScanException {
		URL url = new URL(requestURL);
		HttpURLConnection urlConnection = null;
		String resultString = null;
		try {
			urlConnection = (HttpURLConnection) url.openConnection();
			urlConnection.setDoOutput(true);
			urlConnection.setRequestMethod("POST");
			urlConnection.setRequestProperty("Content-Type", "application/json");
			urlConnection.setRequestProperty("Accept", "application/json");
			urlConnection.setRequestProperty("X-TL-APIKEY", ApiKeys.getApiKey(context));
			urlConnection.setConnectTimeout(connectTimeoutMs);
			urlConnection.setReadTimeout(readTimeoutMs);
			// The body is encoded as UTF-8, and closing the writer ends the request body before
			// the status is read.
			Writer writer = new BufferedWriter(new OutputStreamWriter(urlConnection.getOutputStream(), "UTF-8"));
			writer.write(requestBody);
			writer.close();
			int responseCode = urlConnection.getResponseCode();
			urlConnection.getResponseCode();
			urlConnection.getResponseMessage();

			if(responseCode == HttpURLConnection.HTTP_OK){
				String line;
				StringBuffer response2 = new StringBuffer();
				InputStream is = urlConnection.getInputStream();
				if (is != null) {
					BufferedReader bufReader = new BufferedReader(new InputStreamReader(is));
					while ((line = bufReader.readLine()) != null) {
						response2.append(line + "\n");
					}
					if (response2.length() != 0) {
						resultString = response2.toString();
					}
				}
			}

		} catch (IOException e) {

			e.getMessage();

		} catch (Throwable e) {

			e.getMessage();

		} finally {
			if (urlConnection != null) {
				urlConnection.disconnect();
			}
		}
		return resultString;
	}

	/**
	 * Builds one AppInfo per cloud hit and then one per unclaimed package: hits come first in pks
	 * order, then leftovers in packageEntries order. A reply that is not an object with a pks
	 * array, or whose entries lack md5, throws JSONException to the caller, while failures in the
	 * description table are only logged.
	 */
	public final ArrayList loadPackageInfos(String result, List<PackageEntry> packageEntries) throws JSONException {

		HashMap<String, DescEntry> descMap = new HashMap<String, DescEntry>();
		SharedPreferences sf = context.getSharedPreferences("lorlebex_cloudscan_sdk_shared_pref", Context.MODE_PRIVATE);
		String descContent = sf.getString("desc_content", "");

		// An empty stored value falls back to the bundled 0.json asset. If that read fails too,
		// descContent stays empty and the parse below throws, so descMap stays empty and every hit
		// gets Unknown with score -1.
		if (descContent.equals("")) {
			// Get json from assets
			StringBuilder stringBuilder = new StringBuilder();
			AssetManager am = context.getAssets();

			try {
				BufferedReader bf = new BufferedReader(new InputStreamReader(am.open("0.json"), "utf-8"));
				String line;

				while ((line = bf.readLine()) != null) {
					stringBuilder.append(line);
				}
			} catch (IOException e) {
				Log.e("TL", "getJson IOException: " + e.getMessage());
			}
			descContent = stringBuilder.toString();
		}

		try {
			JSONObject jsondesc = new JSONObject(descContent);
			JSONObject jsonVirusDescMap = jsondesc.optJSONObject("desc");

			Iterator it = jsonVirusDescMap.keys();
			while (it.hasNext()) {
				String vid = (String) it.next();
				// Only object values with a non-null name become entries, keyed by the id string,
				// and a null score becomes -1.
				if (jsonVirusDescMap.get(vid) instanceof JSONObject) {
					JSONObject descobj = (JSONObject) jsonVirusDescMap.get(vid);
					if (!descobj.isNull("name")) {
						String descName;
						int descScore;

						descName = (descobj.isNull("name")) ? "Unknown" : descobj.getString("name");
						descScore = (descobj.isNull("score")) ? -1 : descobj.getInt("score");

						// desc and cat must each hold zh and en strings. Their values are not
						// kept, but a missing one throws, and the catch below ends the whole table
						// load, keeping only the entries added before it.
						JSONObject jsondescp = descobj.getJSONObject("desc");
						jsondescp.getString("zh");
						jsondescp.getString("en");

						JSONObject jsoncat = descobj.getJSONObject("cat");
						jsoncat.getString("zh");
						jsoncat.getString("en");
						DescEntry descEntry = new DescEntry();
						descEntry.descName = descName;
						descEntry.descScore = descScore;
						descMap.put(vid, descEntry);
					}
				}
			}

		} catch (JSONException e) {
			Log.e("TL", "loadDescMap JSONException: " + e.getMessage());
		}

		ArrayList<AppInfo> infoList = new ArrayList<AppInfo>();
		JSONArray matchs;
		matchs = new JSONObject(result).getJSONArray("pks");
		for (int i = 0; i < matchs.length(); i++) {
			JSONObject match;
			match = matchs.getJSONObject(i);
			String md5 = match.getString("md5");
			PackageEntry targetEntry = null;
			for (PackageEntry entry : packageEntries) {
				String name = entry.md5;
				// The reply names packages by eight characters of the local digest: positions 0-2,
				// 15-16 and 29-31. A digest starting abc, with de at 15 and xyz at 29, gives
				// abcdexyz. entry.md5 must have at least 32 characters or substring throws, and
				// the first package whose key matches, ignoring case, wins.
				String generatedStr = name.substring(0, 3) + name.substring(15, 17) + name.substring(29, 32);
				if (generatedStr.equalsIgnoreCase(md5)) {
					targetEntry = entry;
					break;
				}
			}

			// A package gets one AppInfo for each pks entry that maps to it; repeated hits are not
			// merged.
			if (targetEntry != null) {
				AppInfo appInfo = new AppInfo(targetEntry.appName, targetEntry.md5);
				appInfo.apkPath = targetEntry.apkPath;
				appInfo.size = targetEntry.size;
				appInfo.extraInfo = targetEntry.extraInfo;

				int vid;
				String virusName;
				int score;
				// A null vid becomes -1, and lookup uses the decimal string, so vid 42 reads the
				// table entry keyed "42". An id with no entry gives Unknown and score -1.
				vid = (match.isNull("vid")) ? -1 : match.getInt("vid");

				DescEntry descEntry = descMap.get(Integer.toString(vid));
				virusName = (descEntry == null) ? "Unknown" : descEntry.descName;
				score = (descEntry == null) ? -1 : descEntry.descScore;

				appInfo.score = score;
				appInfo.malwareName = virusName;

				ArrayList<String> paymentRiskList = new ArrayList<String>();
				if (!match.isNull("paymentrisk")) {
					JSONArray paymentRisks = match.optJSONArray("paymentrisk");
					if (paymentRisks != null) {
						for (int m = 0; m < paymentRisks.length(); m++) {
							paymentRiskList.add(paymentRisks.get(m).toString());
						}
					}
				}
				boolean up, dp;
				// up and dp each become 1 when present and true, and 0 when false, null or absent.
				if (!match.isNull("up")) {
					up = match.getBoolean("up");
					if (up)
						appInfo.appInstallMonitor = 1;
					else
						appInfo.appInstallMonitor = 0;

				} else {
					appInfo.appInstallMonitor = 0;
				}
				if (!match.isNull("dp")) {
					dp = match.getBoolean("dp");
					if (dp)
						appInfo.appDeleteMonitor = 1;
					else
						appInfo.appDeleteMonitor = 0;
				} else {
					appInfo.appDeleteMonitor = 0;
				}
				infoList.add(appInfo);
			} else {
				Log.e("TL", "package name not found by md5 =" + md5);
			}
		}

		// Second pass: every package that no hit claimed, compared by full md5 ignoring case, is
		// added with score 1 and the name Android.Benign.
		for (PackageEntry entry : packageEntries) {
			boolean isMatched = false;
			String entryMd5 = entry.md5;
			for (AppInfo info : infoList) {
				if (info.md5.equalsIgnoreCase(entryMd5)) {
					isMatched = true;
					break;
				}
			}
			if (!isMatched) {
				AppInfo appInfo = new AppInfo(entry.appName, entry.md5);
				appInfo.apkPath = entry.apkPath;
				appInfo.size = entry.size;

				appInfo.extraInfo = entry.extraInfo;

				// Assign benign score and malware name
				appInfo.score = 1;
				appInfo.malwareName = "Android.Benign";

				infoList.add(appInfo);
			}
		}
		return infoList;
	}


	/**
	 * Sends a GET, the default method, with the API key and the field timeouts, and returns true
	 * only for status 200. Connection errors propagate as IOException, and the finally block
	 * disconnects either way.
	 */
	public final boolean ping(String requestURL) throws IOException {
		URL url = new URL(requestURL);
		HttpURLConnection urlConnection = null;
		int responseCode = 0;
		try {
			urlConnection = (HttpURLConnection) url.openConnection();
			urlConnection.setConnectTimeout(connectTimeout);
			urlConnection.setReadTimeout(readTimeout);
			urlConnection.setRequestProperty("X-TL-APIKEY", ApiKeys.getApiKey(context));
			responseCode = urlConnection.getResponseCode();
		} finally {
			if (urlConnection != null) {
				urlConnection.disconnect();
			}
		}
		return HttpURLConnection.HTTP_OK == responseCode;
	}

	/**
	 * Sends each entry of paras as a text part, then the file in a part named file, as a
	 * hand-built multipart/form-data body; the values in paras must be Strings. The status is read
	 * to complete the exchange but is not returned.
	 */
	public final void uploadFile(HashMap paras, String fileName, File file, String url)
			throws IOException {

		String boundary = "----WebKitFormBoundaryT1HoybnYeFOGFlBR";

		// A null or blank fileName falls back to the file's own name.
		if (fileName == null || fileName.trim().equals("")) {
			fileName = file.getName();
		}

		StringBuilder sb = new StringBuilder();

		Iterator it = paras.keySet().iterator();
		while (it.hasNext()) {
			String key = (String) it.next();
			sb.append("--" + boundary + "\r\n");
			sb.append("Content-Disposition: form-data; name=\"" + key + "\"\r\n");
			sb.append("\r\n");
			sb.append((String) paras.get(key) + "\r\n");
		}
		sb.append("--" + boundary + "\r\n");
		sb.append("Content-Disposition: form-data; name=\"" + "file" + "\"; " +
				"filename=\"" + fileName + "\"\r\n");
		sb.append("Content-Type: application/json\r\n\r\n");
		System.out.println(sb.toString());

		// Every part before the file goes into preBytes and the closing boundary into postBytes,
		// so the total length is known before any file byte is sent.
		byte[] preBytes = sb.toString().getBytes("UTF-8");
		byte[] postBytes = ("\r\n--" + boundary + "--" + "\r\n").getBytes("UTF-8");

		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		// Fixed-length mode declares exactly preBytes + postBytes + file.length() bytes; for a
		// 180-byte preamble and a 1000-byte file that is 180 + 46 + 1000 = 1226. If the file
		// changes size while it is read, the count written no longer matches and the stream
		// throws.
		conn.setFixedLengthStreamingMode(preBytes.length + postBytes.length + file.length());
		conn.setRequestMethod("POST");
		conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
		conn.setRequestProperty("Content-Length", String.valueOf(preBytes.length + postBytes.length + file.length()));
		conn.setRequestProperty("X-TL-APIKEY", ApiKeys.getApiKey(context));
		conn.setDoOutput(true);
		OutputStream out = conn.getOutputStream();
		InputStream in = new FileInputStream(file);
		out.write(preBytes);
		byte[] buffer = new byte[1024];
		int bytes = 0;
		while ((bytes = in.read(buffer)) != -1) {
			out.write(buffer, 0, bytes);
		}

		out.write(postBytes);
		in.close();
		out.close();

		conn.getResponseCode();
	}
}
