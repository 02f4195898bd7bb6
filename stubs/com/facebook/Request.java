// Substituto das requisicoes Graph do Facebook SDK 3 (stubs/, ver README). A requisicao "me"
// responde com o usuario da sessao; qualquer outra nao alcanca servico e o callback recebe um erro.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.model.GraphUser;

public class Request {

	public interface Callback {
		void onCompleted(Response response);
	}

	public interface GraphUserCallback {
		void onCompleted(GraphUser user, Response response);
	}

	private final Session session;
	private final Callback callback;
	private GraphUserCallback graphUserCallback;

	public Request(Session session, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
		this.session = session;
		this.callback = callback;
	}

	public static Request newMeRequest(Session session, GraphUserCallback callback) {
		Request request = new Request(session, "me", null, HttpMethod.GET, null);
		request.graphUserCallback = callback;
		return request;
	}

	/** Responde depois, na thread principal, como o SDK. */
	public void executeAsync() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (graphUserCallback != null) {
					boolean aberta = session != null && session.isOpened();
					graphUserCallback.onCompleted(aberta ? session.usuario : null,
							new Response(aberta ? null : "Session is not open"));
				} else if (callback != null) {
					callback.onCompleted(new Response("No connection to Facebook"));
				}
			}
		});
	}
}
