/*
 * Shows the player's score in a sentence in the chosen language, with an ad banner sized to the
 * screen, and lets the player share it. The visible Facebook button sends the text through the
 * Android share chooser, while shareResultFB posts to the Graph API feed after making sure
 * publish_actions is granted; if it must ask first, the session callback resumes the post once the
 * token updates. Lifecycle methods forward to the ad view, the Facebook UI helper and the
 * analytics tracker. The database opened in onCreate is closed in onDestroy.
 */
package br.com.evvonex.bibliaquiz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.UiLifecycleHelper;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class PontosActivity extends Activity {

	/**
	 * Read only once, in onCreate, to build the score text, so a later change to it does not
	 * update the screen.
	 */
	public static int pontosjogoFacebook;
	private static final String APP_PACKAGE_NAME = "br.com.evvonex.bibliaquiz";

	private Session session;
	/**
	 * Set while a publish permission request is pending, and saved across recreation so the post
	 * can resume when the session reports OPENED_TOKEN_UPDATED.
	 */
	private boolean reauth = false;
	private Button botaoFacebook, botaoSair;
	private TextView textoPontos;
	private String textoFacebookParte2;
	private TranslateAnimation trans;
	private DataBaseHelper db = new DataBaseHelper(this);
	private UiLifecycleHelper uiHelper;
	private AdView adView;
	private LinearLayout linearAnuncio;

	private Session.StatusCallback callBack = new Session.StatusCallback() {
		@Override
		public void call(Session session, SessionState state,
				Exception exception) {
			onSessionStateChanged(session, state, exception);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.getWindow().clearFlags(
				WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

		this.getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_pontos);

		try {
			// A failure here is only printed, and abrirDataBase below still runs.
			db.CriarDataBase();
		} catch (IOException e1) {

			e1.printStackTrace();

		}
		db.abrirDataBase();

		adView = new AdView(this);
		adView.setAdUnitId(MainActivity.ADMOB_BANNER);

		// Approximate screen diagonal in inches, used to pick the banner size
		DisplayMetrics dm = getResources().getDisplayMetrics();
		// Dots per inch is the density scale times 160. For example, 1080x1920 pixels at scale 3.0
		// gives 480 dpi, so 2.25 by 4 inches and a diagonal of about 4.6, which picks BANNER.
		double density = dm.density * DisplayMetrics.DENSITY_DEFAULT;
		double x = Math.pow(dm.widthPixels / density, 2);
		double y = Math.pow(dm.heightPixels / density, 2);
		double screenInches = Math.sqrt(x + y);

		// A diagonal of exactly 8.0 is not above 8, so it gets FULL_BANNER.
		if (screenInches > 8.0) {
			adView.setAdSize(AdSize.LEADERBOARD);
		} else if (screenInches > 6.0) {
			adView.setAdSize(AdSize.FULL_BANNER);
		} else {
			adView.setAdSize(AdSize.BANNER);
		}

		linearAnuncio = (LinearLayout) findViewById(R.id.layoutAnuncio);
		linearAnuncio.addView(adView);

		AdRequest adRequest = new AdRequest.Builder().build();

		adView.loadAd(adRequest);

		uiHelper = new UiLifecycleHelper(this, null);
		uiHelper.onCreate(savedInstanceState);

		// Null when no Facebook session exists, and the button is then hidden below.
		session = Session.getActiveSession();

		if (savedInstanceState != null) {
			// Restores a pending permission request saved by onSaveInstanceState.
			reauth = savedInstanceState.getBoolean("reauth", false);
		}

		botaoFacebook = (Button) findViewById(R.id.btnFaceBook);
		botaoSair = (Button) findViewById(R.id.btnSairPontos);
		textoPontos = (TextView) findViewById(R.id.txtMeusPontos);
		String sp = db.selectPort_Ing();

		// The language code stored in the database picks the score suffix, and only these six
		// codes are handled.
		if (sp.equals("P")) {
			textoFacebookParte2 = pontosjogoFacebook
					+ " pontos no jogo.";
		} else if (sp.equals("I")) {
			textoFacebookParte2 = pontosjogoFacebook
					+ " points in the game.";
		} else if (sp.equals("E")) {
			textoFacebookParte2 = pontosjogoFacebook
					+ " puntos en el juego.";
		} else if (sp.equals("F")) {
			textoFacebookParte2 = pontosjogoFacebook
					+ " des points dans le jeu.";
		} else if (sp.equals("D")) {
			textoFacebookParte2 = pontosjogoFacebook
					+ " poin dalam permainan.";
		} else if (sp.equals("T")) {
			textoFacebookParte2 = pontosjogoFacebook
					+ " punti nel gioco.";
		}

		// For example, with a score of 12 and code "I", the text ends in "12 points in the game.".
		String texto = String.valueOf(MainActivity.nomeJogador)
				+ MainActivity.textoTituloFacebook + textoFacebookParte2;
		textoPontos.setText(texto);

		// Without an open session the button is also disabled, so it cannot be tapped while
		// invisible.
		if ((session != null && session.isOpened()) == true) {
			botaoFacebook.setVisibility(View.VISIBLE);
		} else {
			botaoFacebook.setVisibility(View.INVISIBLE);
			botaoFacebook.setEnabled(false);
			botaoFacebook.setClickable(false);
		}

		botaoSair.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// A 3-pixel, 100 ms nudge gives the tap visual feedback.
				trans = new TranslateAnimation(0, 3, 3, 0);
				trans.setDuration(100);
				botaoSair.startAnimation(trans);

				// The thread only posts finish back to the UI thread, so it runs on the main
				// thread after this click handler has returned.
				Thread thread = new Thread() {
					public void run() {
						try {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									finish();
								}
							});
						} catch (Exception e) {
							Log.e("biblia", e.getLocalizedMessage(), e);
						}
					}
				};
				thread.start();
			}
		});
		botaoFacebook.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				trans = new TranslateAnimation(0, 3, 3, 0);
				trans.setDuration(100);
				botaoFacebook.startAnimation(trans);

				Thread thread = new Thread() {
					public void run() {
						try {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									shareResult();
								}
							});
						} catch (Exception e) {
							Log.e("biblia", e.getLocalizedMessage(), e);
						}
					}
				};
				thread.start();
			}
		});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.pontos, menu);
		return true;
	}

	public void shareResultFB() {

		// Re-reads the active session, because it may have changed since onCreate.
		session = Session.getActiveSession();
		if ((session != null && session.isOpened()) == true) {

			List<String> permissions = session.getPermissions();
			String[] valuesToChek = { "publish_actions" };
			List<String> newList = Arrays.asList(valuesToChek);

			// Since verificaPermissoes is true on any overlap, publish_actions is requested only
			// when it is not yet granted. Returning here keeps the activity alive so
			// onSessionStateChanged can repeat this call.
			if (!verificaPermissoes(permissions, newList)) {
				reauth = true;
				Session.NewPermissionsRequest newRequest = new Session.NewPermissionsRequest(
						PontosActivity.this, newList);
				session.requestNewPublishPermissions(newRequest);
				return;
			}

			// The post reuses the score text shown on screen as its caption.
			String caption = textoPontos.getText().toString();
			String description = MainActivity.textoCorpoFacebook;

			Bundle bundle = new Bundle();
			bundle.putString("name", "The Bible Game");
			bundle.putString("caption", caption);
			bundle.putString("description", description);
			bundle.putString("link",
					"https://play.google.com/store/apps/details?id="
							+ APP_PACKAGE_NAME);
			bundle.putString(
					"picture",
					"https://fbcdn-photos-f-a.akamaihd.net/hphotos-ak-xap1/t39.2081-0/p128x128/10333109_1416428171973726_1498575664_n.png");

			Request.Callback callback = new Request.Callback() {

				@Override
				public void onCompleted(Response response) {

					// Runs when the asynchronous request completes and shows a success or a
					// failure toast.
					if (response.getError() == null)
						ToastManager.show(PontosActivity.this,
								MainActivity.textoPublicadofacebook,
								Toast.LENGTH_SHORT);
					else
						Toast.makeText(PontosActivity.this,
								"Falha ao compartilhar conteúdo!",
								Toast.LENGTH_SHORT).show();
				}
			};

			Request request = new Request(session, "me/feed", bundle,
					HttpMethod.POST, callback);
			request.executeAsync();
		}
		// Reached after the post is sent or when no session is open. The post itself completes
		// after the activity has begun finishing.
		finish();
	}

	// True when any already granted permission is among the requested ones
	public boolean verificaPermissoes(List<String> permissions, List<String> newPermissions) {
		for (String p : permissions)
			if (newPermissions.contains(p))
				return true;
		return false;
	}

	private void onSessionStateChanged(Session session, SessionState state,
			Exception exception) {
		// The flag is cleared before sharing again, so a later callback with the same state does
		// not post a second time.
		if (reauth && state.equals(SessionState.OPENED_TOKEN_UPDATED)) {
			reauth = false;
			shareResultFB();
		}

		// Button visibility follows the session on every state change, including the calls made
		// from onResume.
		if ((session != null && session.isOpened()) == true) {
			botaoFacebook.setVisibility(View.VISIBLE);
			botaoFacebook.setEnabled(true);

			if (reauth && state.equals(SessionState.OPENED_TOKEN_UPDATED)) {
				reauth = false;
				shareResultFB();
			}

		} else {
			botaoFacebook.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	protected void onPause() {
		if (adView != null) {
			adView.pause();
		}

		super.onPause();
		// The Facebook helper needs every lifecycle event to keep its session state in step.
		uiHelper.onPause();
	}

	@Override
	protected void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		// Closes the database opened in onCreate.
		db.close();
		finish();
		super.onDestroy();

	}

	public void onSaveInstanceState(Bundle savedState) {
		super.onSaveInstanceState(savedState);
		// Stored under the same key that onCreate reads back.
		savedState.putBoolean("reauth", reauth);
		uiHelper.onSaveInstanceState(savedState);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passing the result on lets the Facebook session complete the login or permission screens
		// it started.
		uiHelper.onActivityResult(requestCode, resultCode, data);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);

	}

	public void shareResult() {

		// The shared text is the score line, the body text and the store link, each on its own
		// line.
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");

		String shareBody = "The Bible Game!";
		sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareBody);

		String textT = textoPontos.getText().toString() + ".\n";

		String textT2 = MainActivity.textoCorpoFacebook + ".\n";

		String textT3 = "https://play.google.com/store/apps/details?id="
				+ APP_PACKAGE_NAME;

		String r = textT + textT2 + textT3;

		sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, r);
		startActivity(Intent.createChooser(sharingIntent, "Compartilhar via"));
		// Finishing right after launching the chooser returns the user to the previous screen once
		// sharing ends.
		finish();

	}

	@Override
	protected void onStart() {
		super.onStart();
		// Analytics tracking starts here and is stopped in onStop.
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	protected void onStop() {
		uiHelper.onStop();
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}

	@Override
	protected void onResume() {
		if (adView != null) {
			adView.resume();
		}

		session = Session.getActiveSession();
		// Brings the button in line with the current session when the user returns, for example
		// from a login or permission screen.
		if (session != null && (session.isClosed() || session.isOpened())) {
			onSessionStateChanged(session, session.getState(), null);
		}

		uiHelper.onResume();
		super.onResume();
	}

}
