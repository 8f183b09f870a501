/*
 * Runs one HTTP request on an AsyncTask. onPreExecute may show a waiting dialog, doInBackground
 * checks the network and sends a GET or a form POST, and onPostExecute closes the dialog and
 * passes the result with queryCode to the callback. Subclasses such as CheckHostTask override
 * doInBackground and reuse the rest.
 */
package mobile.net;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.quarilix.net.http.HttpResponseResult;
import com.quarilix.web.activity.Util;
import com.quarilix.web.interf.IUICallBackInterface;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * 后台请求数据: GET 时请求 url?getParams, POST 时提交 params.
 * 结果(HttpResponseResult, 无网络或出错时为 NetworkStatus)在主线程交给 uiCallBack(result, queryCode)
 */
public class WebDataTask extends AsyncTask<Void, Void, Object> {

	protected final Context context;
	private final IUICallBackInterface iuiCallBack;
	private final String urlStr;
	private final List<BasicNameValuePair> params;
	/**
	 * True shows a ProgressDialog with loadingWaitingPromptStr for the duration of the request.
	 */
	private final boolean isRun;
	private final String loadingWaitingPromptStr;
	private final int queryCode;
	/**
	 * True sends params as a form POST and ignores getParams; false sends a GET.
	 */
	private final boolean isPostPc;
	private final String getParams;
	private ProgressDialog waitingDialog;

	public WebDataTask(Context context, IUICallBackInterface iuiCallBack, String urlStr, List<BasicNameValuePair> params,
			boolean isRun, String loadingWaitingPromptStr, int queryCode, boolean isPostPc, String getParams) {
		this.context = context;
		this.iuiCallBack = iuiCallBack;
		this.urlStr = urlStr;
		this.params = params;
		this.isRun = isRun;
		this.loadingWaitingPromptStr = loadingWaitingPromptStr;
		this.queryCode = queryCode;
		this.isPostPc = isPostPc;
		this.getParams = getParams;
	}

	@Override
	protected void onPreExecute() {
		if (isRun) {
			waitingDialog = ProgressDialog.show(context, null, loadingWaitingPromptStr);
		}
	}

	@Override
	protected Object doInBackground(Void... none) {
		if (!Util.checkNetworkIsActive(context)) {
			return NetworkStatus.no_network;
		}
		try {
			// Example: urlStr A with getParams x=1&y=2 gives A?x=1&y=2 for a GET. getParams is
			// appended unchanged, so it must already be encoded.
			String url = (isPostPc || getParams == null) ? urlStr : urlStr + "?" + getParams;
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			// 15 s limits for connecting and for reading; a timeout is an IOException and ends as
			// NetworkStatus.error.
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(15000);
			if (isPostPc) {
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				// The body must be written before getResponseCode, which sends the request and
				// reads the reply.
				OutputStream out = conn.getOutputStream();
				out.write(formBody().getBytes("UTF-8"));
				out.close();
			}
			int code = conn.getResponseCode();
			// For codes 400 and above getInputStream throws, so the error stream is read instead;
			// it can be null, which gives an empty body.
			InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
			return new HttpResponseResult(code, in == null ? "" : Util.convertStreamToString(in));
		} catch (IOException e) {
			return NetworkStatus.error;
		}
	}

	/**
	 * Example: pairs (a, 1) and (b, x y) give a=1&b=x+y; null or empty params give an empty body.
	 */
	private String formBody() throws IOException {
		StringBuilder body = new StringBuilder();
		if (params != null) {
			for (BasicNameValuePair pair : params) {
				if (body.length() > 0) {
					body.append('&');
				}
				body.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
						.append(URLEncoder.encode(pair.getValue(), "UTF-8"));
			}
		}
		return body.toString();
	}

	@Override
	protected void onPostExecute(Object result) {
		if (waitingDialog != null) {
			// Closed whatever the result, before the callback runs.
			waitingDialog.dismiss();
		}
		// Runs on the main thread, so the callback may update views.
		iuiCallBack.uiCallBack(result, queryCode);
	}
}
