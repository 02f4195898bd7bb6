/*
 * Runs the quiz's start screen: it builds a fullscreen layout, loads banner and interstitial ads,
 * opens the question and score databases, restores the saved language and wires the Play, Ranking,
 * Option and Exit buttons. The six em* methods set the screen texts for one language and store its
 * one-letter code, and onCreate reads that code back on the next start to pick the same method.
 * Play either inserts a 0-point score row under the Facebook name, when a session and a name are
 * both known, or first asks for a name in a dialog. Both paths then call verificaDadosJogador to
 * publish the language and gender in public static fields, start JogoQuizActivity and show an ad.
 * Facebook login state flows from UiLifecycleHelper through callBack into onSessionStateChanged,
 * which sets the static logado and jogador fields, while app_launched keeps a launch counter in
 * preferences and asks for a store rating after enough launches and days.
 */
package br.com.evvonex.bibliaquiz;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.appbrain.AdService;
import com.appbrain.AppBrain;
import com.appbrain.AppBrainBanner;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.UiLifecycleHelper;
import com.facebook.model.GraphUser;
import com.facebook.widget.LoginButton;
import com.facebook.widget.ProfilePictureView;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.purplebrain.adbuddiz.sdk.AdBuddiz;

import java.io.IOException;
import java.util.Arrays;

/**
 * Many fields are public static, so the values chosen here (player name, id, points, language
 * texts, login state) stay readable from other classes after this activity starts the game, and
 * they outlive any single instance for the life of the process.
 */
public class MainActivity extends Activity {

	private ProgressDialog dialog;
	/**
	 * Created while the activity is constructed, which happens on the UI thread, so Runnables that
	 * displayInterstitial posts to it run on that thread.
	 */
	private Handler handler = new Handler();
	
	private Button botaoPlay, botaoRanking,botaoOption,botaoSairJogo;
	private TranslateAnimation trans;
	boolean activitySwitchFlag = false;
	/**
	 * Both helpers are built in field initializers with this activity as context; onCreate creates
	 * and opens them and onDestroy closes them.
	 */
	private DataBaseHelper db = new DataBaseHelper(this);
	private DataBaseHelperPlacar dbPlacar = new DataBaseHelperPlacar(this);
	final Context context = this;
	private Button okButton;
	private Button cancelButton;
	private CustomDialog customizeDialog, customizeDialogOk = null;
	/**
	 * Score-row id from the latest lookup: the highest _id in placar, or one above it after
	 * newIdJogador.
	 */
	public static int retornaid;
	/**
	 * Together these gate the rating prompt in app_launched: at least 8 launches and at least 1
	 * day since the first launch.
	 */
	private static final int DAYS_UNTIL_PROMPT = 1;
	private static final int LAUNCH_UNTIL_PROMPT = 8;
	/**
	 * Name and points of the placar row with the highest _id, filled by retornaIdJogador and
	 * newIdJogador.
	 */
	public static String nomeJogador;
	private String avaliarJogo, avalieSim, avalieNao;
	public static int pontos;
	private static final String APP_TITLE = "Jogo Quiz da Bíblia";// App Name
	private static final String APP_PACKAGE_NAME = "br.com.evvonex.bibliaquiz";// Package Name
	private EditText editText;
	public static String sexo;
	public static String placarJogo, totalPergunta, acabouJogo, ola,desistirJogo;
	/**
	 * Set by verificaDadosJogador: 0 Portuguese, 1 English, 2 Spanish, 3 French, 4 Indonesian, 5
	 * Italian.
	 */
	public static int Linguagem;
	private String textoLocal, desistirJogoLocal, AguardeLocal, digiteNomeJogador;
	public static String exibeBtnJogar,
													exibeBtnCancelar,
													exibeBtnNao,
													exibeBtnSim,
													txtBiblia;
	private TextView txtWelcome;
	public static  String aguardeCarregarTela;
	private RadioButton rbFeminino, rbMasculino, rbPortugues, rbIngles, rbEspanhol, rbFrances, rbIndonesio, rbItaliano;
	private RadioGroup rgMas_Fem, rgLingua;
	private UiLifecycleHelper uiHelper;
	public ProfilePictureView fbImage;
	/**
	 * logado becomes true as soon as an open session is seen, but jogador is only filled when the
	 * asynchronous profile request returns, which is why Play checks both.
	 */
	public static boolean logado=false;
	public static String jogador= null;
	public static String ADMOB_BANNER 			= "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	public static String ADMOB_INTERSTICIAL 	=  "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY";
	private AdView adView;
	private InterstitialAd interstitial;
	
	
	//Facebook
	public static String textoTituloFacebook, textoCorpoFacebook, textoPublicadofacebook;
	/**
	 * Reset to 0 in onCreate.
	 */
	public static int textopontosFacebook;
	
	public void addBanner(ViewGroup parent) {
	    AppBrainBanner banner = new AppBrainBanner(getContext());
	    parent.addView(banner);
	    banner.requestAd();
	}

	private Context getContext() {
		return null;
	}
	
	  /**
	   * Applies Portuguese to the screen and dialog texts, checks its radio button and stores the
	   * code P. Like the other em* methods it deletes the stored code before inserting the new
	   * one, so a single code is kept. txtWelcome and the radio buttons must already be bound,
	   * which is why onCreate calls these methods only after its findViewById calls.
	   */
	  private void emPortugues(){
		    	  rbMasculino.setText("Eu sou menino");
		    rbFeminino.setText("Eu sou menina");
		    desistirJogoLocal = 	"Deseja sair do jogo?";
		    AguardeLocal =			"Aguarde !!";
		    aguardeCarregarTela = 	"Carregando a tela...";
		    digiteNomeJogador = 	"Digite seu nome";
		    exibeBtnJogar = 		"Jogar";
		    exibeBtnCancelar = 		"Cancelar";
		    exibeBtnSim = 			"Sim";
		    exibeBtnNao = 			"Não";
		    txtBiblia = 			"Bíblia Quiz Lumora";
		    textoLocal = 			"Olá, bem vindo ao jogo Biblia Quiz Lumora.";
		    txtWelcome.setText(textoLocal);
			rbPortugues.setChecked(true);
			db.excluirPort_Ing();
			db.inserirPort_Ing("P");
			avaliarJogo = 		"Poderia avaliar nosso jogo com 5 estrelas? Sua avaliação é muito importante para nós.";
			avalieSim = 		"Sim, quero avaliar";
			avalieNao = 		"Agora não";
			
			//facebook
			textoTituloFacebook = 	" Jogou o (THE BIBLE GAME) e conseguiu: ";
			textoCorpoFacebook = 	"Venha desafiar seus conhecimentos neste jogo.\n Disponível na Google Play.";
		    textoPublicadofacebook ="Conteúdo publicado na sua linha do tempo";
			
		}
	  /**
	   * Same steps as emPortugues with English texts and the code I.
	   */
	  private void emIngles() {
		  	rbMasculino.setText("I am boy");
		rbFeminino.setText("I am girl");
		desistirJogoLocal = "Quit the game?";
		AguardeLocal = "Wait !!";
		aguardeCarregarTela = "Loading screen...";
		digiteNomeJogador = "Enter your name";
		exibeBtnJogar = "Play";
		exibeBtnCancelar = "Cancel";
		exibeBtnSim = "Yes";
		exibeBtnNao = "No";
		txtBiblia = "Bible Quiz Lumora";
		textoLocal = "Hello, welcome to the Bible Quiz Game Lumora.";
		txtWelcome.setText(textoLocal);
		rbIngles.setChecked(true);
		db.excluirPort_Ing();
		db.inserirPort_Ing("I");
		avaliarJogo = "Evaluate our Game?";
		avalieSim = "Yes";
		avalieNao = "No";
		
		//facebook
		textoTituloFacebook		= " Played (THE BIBLE GAME) and managed: ";
		textoCorpoFacebook		= "Come challenge your skills in this game.\n Available on Google Play." ;
	    textoPublicadofacebook	= "Content posted in your timeline";
	  }
	  /**
	   * Same steps as emPortugues with Spanish texts and the code E.
	   */
	  private void emEspanhol(){
		    		     rbMasculino.setText("Soy chico");
		rbFeminino.setText("Soy chica");
		desistirJogoLocal	= 	"¿Quieres salir del juego?";
		AguardeLocal 		=	"¡Espera!";
		aguardeCarregarTela = 	"Loading...";
		digiteNomeJogador 	=	"Escriba tu nombre";
		exibeBtnJogar 		=	"Jugar";
		exibeBtnCancelar 	=	"Cancelar";
		exibeBtnSim 		=	"Sí";
		exibeBtnNao 		=	"No";
		txtBiblia 			=	"Biblia Quiz Lumora";
		textoLocal 			=	"Hola, bienvenidos al Juego Biblia Quiz Lumora.";
		txtWelcome.setText(textoLocal);
		rbEspanhol.setChecked(true);
		db.excluirPort_Ing();
		db.inserirPort_Ing("E");
		avaliarJogo = 		"¿Podría evaluar nuestro juego con 5 estrellas? Tu opinión es muy importante para nosotros.";
		avalieSim = 		"Sí";
		avalieNao = 		"No";
		
		//facebook
		textoTituloFacebook		= " Jugó (THE BIBLE GAME) y logró: ";
		textoCorpoFacebook		= "Ven a prueba tus habilidades en este juego.\n Disponible en Google Play." ;
	    textoPublicadofacebook	= "Contenido publicado en su línea de tiempo";
	    
	  }
	  /**
	   * Same steps as emPortugues with French texts and the code F.
	   */
	  private void emFrances(){
		    		      rbMasculino.setText("Homme");
		rbFeminino.setText("Femme");
		desistirJogoLocal = "Vous voulez quitter le jeu?";
		AguardeLocal = "Attendez !!";
		aguardeCarregarTela = "Loading ...";
		digiteNomeJogador = "Entrez votre nom";
		exibeBtnJogar = "Lecture";
		exibeBtnCancelar = "Annuler";
		exibeBtnSim = "Yes";
		exibeBtnNao = "No";
		txtBiblia = "Bible Quid Lumora";
		textoLocal = "Bienvenue sur Bible Quid Lumora.";
		txtWelcome.setText(textoLocal);
		rbFrances.setChecked(true);
		db.excluirPort_Ing();
		db.inserirPort_Ing("F");
		avaliarJogo = "Evaluate our Game?.";
		avalieSim = "Yes";
		avalieNao = "No";
		
		//facebook
		textoTituloFacebook = " Il a joué (THE BIBLE GAME) et gérés: ";
		textoCorpoFacebook = "Venez défier vos compétences dans ce match.\n Disponible sur Google Play." ;
	    textoPublicadofacebook ="Contenu affiché dans votre calendrier";
	  }
	  /**
	   * Same steps as emPortugues with Indonesian texts and the code D.
	   */
	  private void emIndonesia(){
		    		           rbMasculino.setText("Laki-laki");
		rbFeminino.setText("Wanita");
		desistirJogoLocal = "Ingin keluar dari permainan?";
		AguardeLocal = "Tunggu !!";
		aguardeCarregarTela = "Loading ...";
		digiteNomeJogador = "Masukkan nama Anda";
		exibeBtnJogar = "Permainan";
		exibeBtnCancelar = "Membatalkan";
		exibeBtnSim = "Ya";
		exibeBtnNao = "Tidak";
		txtBiblia = "Alkitab Quiz Lumora";
		textoLocal = "Halo, selamat datang di Alkitab Quiz - Lumora";
		txtWelcome.setText(textoLocal);
		rbIndonesio.setChecked(true);
		db.excluirPort_Ing();
		db.inserirPort_Ing("D");
		avaliarJogo = "Mengevaluasi permainan kami?";
		avalieSim = "Ya";
		avalieNao = "Tidak";
		
		//facebook
		textoTituloFacebook		= " Ia bermain (ALKITAB PERTANDINGAN) dan berhasil: ";
		textoCorpoFacebook		= "Ayo menantang keterampilan Anda dalam permainan ini.\n Tersedia di Google Play." ;
	    textoPublicadofacebook	= "Materi yang dipasang dalam timeline Anda";
	  }
	  /**
	   * Same steps as emPortugues with Italian texts and the code T.
	   */
	  private void emItalia(){
		    	    rbMasculino.setText("Sono ragazzo");
		rbFeminino.setText("Sono ragazza");
		desistirJogoLocal = "Vuoi uscire dal gioco?";
		AguardeLocal = "Aspetta !!";
		aguardeCarregarTela = "Caricamento schermo...";
		digiteNomeJogador = "Inserisci il tuo nome";
		exibeBtnJogar = "Inizia il gioco";
		exibeBtnCancelar = "Cancellare";
		exibeBtnSim = "Sì";
		exibeBtnNao = "Nom";
		txtBiblia = "Bibbia Quiz Lumora";
		textoLocal = "Ciao, benvenuto alla Bibbia Quiz Gioco Lumora.";
		txtWelcome.setText(textoLocal);
		rbItaliano.setChecked(true);
		db.excluirPort_Ing();
		db.inserirPort_Ing("T");
		avaliarJogo = "Potrebbe valutare il nostro gioco con 5 stelle? La tua opinione è molto importante per noi.";
		avalieSim = "Sì";
		avalieNao = "Non";
		
		//facebook
		textoTituloFacebook = " Ha giocato (LA BIBBIA GAME) e gestito: ";
		textoCorpoFacebook = "Vieni a sfidare le tue abilità in questo gioco.\n Disponibile su Google Play." ;
	    textoPublicadofacebook = "Contenuto pubblicato nella timeline";
	  }
	  
		/**
		 * Receives the clicked view, which has to be a RadioButton because of the cast. The
		 * language changes only when the click left the button checked, and ids other than the six
		 * language buttons match no case and have no effect.
		 */
		public void onRadioButtonClicked(View view) {
			// Is the button now checked?
			boolean checked = ((RadioButton) view).isChecked();
			// Check which radio button was clicked
			switch (view.getId()) {
			
			case R.id.rbPortugues:
				if (checked) {					
						 emPortugues();
					}
				break;
				
			case R.id.rbIngles:				
				if (checked) {
				 emIngles();
				}
				break;

			case R.id.rbEspanhol:
				if (checked) {
					
					 emEspanhol();
					}
				break;

			case R.id.rbFrances:
				if (checked) {					
					 emFrances(); 
					}
				break;
			
			case R.id.rbIndonesia:
				if (checked) {
					
					 emIndonesia(); 
					}
				break;
			case R.id.rbItalia:
				if (checked) {
					
					 emItalia(); 
					}
				break;

			}
		}
	 
	/**
	 * Reads the first column of the first row of controleversao as the stored data version and
	 * rebuilds the question database when it is below versaoAtual, then opens it again. For
	 * example, a stored 7 is below 9 and triggers ReCriarDataBase, while 9 or more leaves the data
	 * alone. An empty table leaves versaoBanco at 0, so it forces a rebuild too. db must already
	 * be open, because the query runs through db.dbQuery.
	 */
	private void controleVersao() throws IOException{
		int versaoAtual		= 9;
		int versaoBanco 	= 0;
		     
		
		 Cursor c = this.db.dbQuery.rawQuery("SELECT * FROM controleversao",null);
		
		 if (c.moveToFirst()) {			 		 	
		 		versaoBanco	= c.getInt(0);
		 		Log.e(  "Versão do banco..: ",Integer.toString(versaoBanco));
		 }
		 c.close();


		
		if (versaoBanco < versaoAtual) {
			db.ReCriarDataBase();
			db.abrirDataBase();
		}
		
		
	}
	
	
 /**
  * Starts loading a fresh interstitial with a default request. The ad unit id must already be set,
  * as onCreate does before the first call, and onAdClosed calls this again so that another ad is
  * loading for the next display.
  */
 private void requestNewInterstitial() {
	    AdRequest adRequest = new AdRequest.Builder().build();

	    interstitial.loadAd(adRequest);
	  }
	

	/**
	 * Builds the screen in a fixed order: window features before setContentView, then ads, view
	 * lookups, databases, the saved language, button listeners and finally the launch counter. The
	 * language step must follow the view lookups because the em* methods write to txtWelcome and
	 * the radio buttons.
	 */
	@SuppressLint("NewApi")
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, or the platform throws. The
		// flags make the window fullscreen and keep the display on while this screen is shown.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_main);
		
		//AdBuddiz
		AdBuddiz.setPublisherKey("YOUR_ADBUDDIZ_PUBLISHER_KEY"); 
		AdBuddiz.cacheAds(this); // this = current Activity  
		
		textopontosFacebook = 0;  
				// callBack is an instance field initialised during construction, so it is already
				// set here. The helper reports Facebook session changes to it, and each lifecycle
				// method below passes its event on to uiHelper.
				uiHelper = new UiLifecycleHelper(this, callBack);
				uiHelper.onCreate(savedInstanceState);
		//Appbrain
		AppBrain.initApp(this);
        AppBrain.getSettings();
		
		// Create the interstitial.
	    interstitial = new InterstitialAd(this);
	    // The ad unit id has to be in place before requestNewInterstitial calls loadAd.
	    interstitial.setAdUnitId(ADMOB_INTERSTICIAL);

	    // Create ad request.
	 	requestNewInterstitial();
		
	 	//Inicio Google Admob Banner
	 	
		adView = new AdView(this);
		adView.setAdUnitId(ADMOB_BANNER);
		
	 	// Diagonal in inches: density times 160 gives dots per inch, each pixel dimension divided
	 	// by that gives inches, and Pythagoras combines the two. A 1080x1920 screen at density 3.0
	 	// has 480 dpi, measures 2.25 by 4 inches with a 4.6-inch diagonal, and gets BANNER. A
	 	// 1600x2560 screen at density 2.0 measures 5 by 8 inches, about 9.4, and gets LEADERBOARD.
	 	// Diagonals above 6 and up to 8 get FULL_BANNER.
	 	DisplayMetrics dm = getResources().getDisplayMetrics();

	     // Compute screen diagonal in inches

	     double density = dm.density * DisplayMetrics.DENSITY_DEFAULT;
	     double x = Math.pow(dm.widthPixels / density, 2);
	     double y = Math.pow(dm.heightPixels / density, 2);
	     double size = Math.sqrt(x + y);
	     if (size > 8.0) {
		 adView.setAdSize(AdSize.LEADERBOARD);
	     } else if (size > 6.0) {
		 adView.setAdSize(AdSize.FULL_BANNER);
	     } else  { // Usual size for phone.
		 adView.setAdSize(AdSize.BANNER);
	     }
		
		// The banner goes into the layoutAnuncio container, and its size is fixed above before
		// loadAd runs.
		LinearLayout layout = (LinearLayout) findViewById(R.id.layoutAnuncio);
		layout.addView(adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		

		
		botaoPlay		= (Button) findViewById(R.id.BtnPlay);		
		botaoRanking	= (Button) findViewById(R.id.BtnRanking);
		botaoOption		= (Button) findViewById(R.id.BtnOption);
		botaoSairJogo	= (Button) findViewById(R.id.btnSairPontos);

		rbMasculino	 	= (RadioButton) findViewById(R.id.rb_masculino);
		rbFeminino	 	= (RadioButton) findViewById(R.id.rb_feminino);
		rgMas_Fem	 	= (RadioGroup) findViewById(R.id.rgmasc_fem);
		rgLingua		= (RadioGroup) findViewById(R.id.rgLingua);
		rbPortugues		= (RadioButton) findViewById(R.id.rbPortugues);
		rbIngles	 	= (RadioButton) findViewById(R.id.rbIngles);
		rbEspanhol	 	= (RadioButton) findViewById(R.id.rbEspanhol);
		rbFrances	 	= (RadioButton) findViewById(R.id.rbFrances);
		rbIndonesio	 	= (RadioButton) findViewById(R.id.rbIndonesia);
		rbItaliano	 	= (RadioButton) findViewById(R.id.rbItalia);
		
		txtWelcome	 	= (TextView) findViewById(R.id.txtTotalPerguntas);
		
	
		LoginButton fbLogin = (LoginButton)findViewById(R.id.fbLogin);
		// The login button asks for these permissions when the player signs in.
		fbLogin.setPublishPermissions(Arrays.asList("email", "public_profile", "user_friends"));

			
		fbImage = (ProfilePictureView) findViewById(R.id.fbImage);
		
		
		//Banco de Dados
		 
		 try {
			// A creation failure is only printed and startup goes on, so abrirDataBase is reached
			// even when CriarDataBase throws.
			db.CriarDataBase();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		 db.abrirDataBase();
		 try {
			// Runs only after abrirDataBase because it queries through the open handle.
			controleVersao();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	     
		 try {
			// The score database follows the same create, print-on-failure, then open pattern.
			dbPlacar.CriarDataBase();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		 dbPlacar.abrirDataBase();
		 
		
		 
		// Restores the last stored language code. A value other than the six letters matches no
		// branch, so the em* string fields stay null and no code is written again.
		String sp = db.selectPort_Ing();
		if (sp.equals("P")){
			emPortugues();
		} else
		if (sp.equals("I")) emIngles();else
		if (sp.equals("E")) emEspanhol();else
		if (sp.equals("F")) emFrances();else
		if (sp.equals("D")) emIndonesia();else
		if (sp.equals("T")) emItalia();
		
		
		
		//Botão Sair
		
		botaoSairJogo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Each button gives the same 100 ms nudge: from 0 to 3 pixels on x while y goes
				// from 3 back to 0.
				trans = new TranslateAnimation(0, 3, 3, 0);
				trans.setDuration(100);
				botaoSairJogo.startAnimation(trans);
				// The new thread only posts a Runnable back with runOnUiThread, so the dialog
				// itself is built on the UI thread.
				new Thread() {

					public void run() {
						try {
							runOnUiThread(new Runnable() {

								@Override
								public void run() {

									mensagemExit(desistirJogoLocal);

								}
							});
						} catch (Exception e) {
							Log.e("biblia", e.getLocalizedMessage(), e);
						}
					};
				}.start();

			}
		});
		
		botaoPlay.setOnClickListener(new View.OnClickListener() {
	
			@Override
			public void onClick(View arg0) {								
				trans = new TranslateAnimation(0, 3, 3, 0);
				trans.setDuration(100);
				botaoPlay.startAnimation(trans);
				new Thread() {

					public void run() {
						try {
							runOnUiThread(new Runnable() {

								@Override
								public void run() {
									
									// Goes straight to the game only when both the login flag and
									// the profile name are known; otherwise the name dialog is
									// shown.
									if(logado && jogador != null){
										iniciaFbUser();
										
									}else{
										exibeDialog();
									}									
								}
							});

						} catch (Exception e) {
							Log.e("biblia", e.getLocalizedMessage(), e);
						}
					};
				}.start();

			}
		});
		botaoRanking.setOnClickListener(new View.OnClickListener() {
	
			@Override
			public void onClick(View arg0) {
				trans = new TranslateAnimation(0, 3, 3, 0);
				trans.setDuration(100);
				botaoRanking.startAnimation(trans);
				new Thread() {

					public void run() {
						try {
							runOnUiThread(new Runnable() {

								@Override
								public void run() {
									// Opens the score list screen.
									Intent trocatela = new Intent(getBaseContext(), ListagemPlacarJogadoresActivity.class);
							        startActivity(trocatela);
									
								}
							});

						} catch (Exception e) {
							Log.e("BIBLIA", e.getLocalizedMessage(), e);
						}
					};
				}.start();

			}
		});
		botaoOption.setOnClickListener(new View.OnClickListener() {
		
			@Override
			public void onClick(View arg0) {
				trans = new TranslateAnimation(0, 3, 3, 0);
				trans.setDuration(100);
				botaoOption.startAnimation(trans);
				new Thread() {
		
					public void run() {
						try {
							runOnUiThread(new Runnable() {
		
								@Override	
								public void run() {
									 // sorteio picks a case from 1 to 7, and each of the seven
									 // cases assigns the same package id, so every draw opens the
									 // same store page.
									 String MORE_APP = "";
									 switch (sorteio()) {
									  case 1: MORE_APP = "br.com.evvonex.bibletrivia"; break;
									  case 2: MORE_APP = "br.com.evvonex.bibletrivia"; break;
									  case 3: MORE_APP = "br.com.evvonex.bibletrivia"; break;
									  case 4: MORE_APP = "br.com.evvonex.bibletrivia"; break;
									  case 5: MORE_APP = "br.com.evvonex.bibletrivia";break;
									  case 6: MORE_APP = "br.com.evvonex.bibletrivia";break;
									  case 7: MORE_APP = "br.com.evvonex.bibletrivia"; break;						  	  
									}
									 // The market: URI is handled by an installed store app.
									 startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + MORE_APP)));
									 
									
								}
								// Math.random() lies in [0, 1), so 1 + r*7 lies in [1, 8) and the
								// cast truncates it to 1..7. For example, r = 0.99 gives 7.93,
								// which becomes 7.
								private int sorteio(){
	       							return (int) (1 + (Math.random()*7));
	       						}
									
									
								
							});
		
						} catch (Exception e) {
							Log.e("BIBLIA", e.getLocalizedMessage(), e);
						}
					};
				}.start();
		
			}
		});
				
		// Counts this launch and may show the rating prompt.
		app_launched(this);
	}

	/**
	 * Shows the name dialog, prefilled with the first part of the newest stored name. Confirm
	 * inserts a 0-point placar row under the typed name, reads back the newest row, publishes the
	 * language and gender settings, starts the game and shows an ad. It also installs the
	 * interstitial listener that reloads an ad after each one is closed.
	 */
	private void exibeDialog(){
		//Inicio Dialog
		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.customdialog);
		dialog.setTitle(digiteNomeJogador);
		Button confirmar, cancelar;
		confirmar	 	= (Button) dialog.findViewById(R.id.btn_Confirmar);
		cancelar 		= (Button) dialog.findViewById(R.id.btn_Cancelar);
		confirmar.setText(exibeBtnJogar);
		cancelar.setText(exibeBtnCancelar);
		// Kept in a field because carregaNomeJogador and the confirm handler read and write it
		// after this method returns.
		editText 		= (EditText) dialog.findViewById(R.id.etValor);
		
		
		carregaNomeJogador();
		
		

		confirmar.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// Made non-cancelable so the player cannot close it while the game starts; both
				// the success path and the inner error path dismiss it.
				final ProgressDialog dialogLocal    = ProgressDialog.show(MainActivity.this, AguardeLocal, aguardeCarregarTela, false, true);
				dialogLocal.setCancelable(false);
				new Thread() {

					public void run() {
						try {
							runOnUiThread(new Runnable() {

								@Override
								public void run() {
														try {								    	
															// This local shadows the static pontos, so the new
															// row always starts with 0 points.
															int pontos = 0;
															String nome;
															nome 	= editText.getText().toString();
															try {
																	// carregaNomeJogador then reads the row with the
																	// highest _id and refreshes retornaid, nomeJogador
																	// and pontos before the game starts.
																	inserirNomeJogador(nome,pontos);
																	carregaNomeJogador();
																	verificaDadosJogador();
																	Intent trocatela = new Intent(getBaseContext(), JogoQuizActivity.class);
																	startActivity(trocatela);																	
																	 	
																	// An AdBuddiz ad is shown when one is cached.
																	// Otherwise displayInterstitial shows the AdMob ad
																	// if it has loaded, so at most one of the two
																	// appears.
																	if (AdBuddiz.isReadyToShowAd(MainActivity.this)) {  
														                   AdBuddiz.showAd(MainActivity.this);
														               }else{
														            	   displayInterstitial();
														               }
																	dialogLocal.dismiss();
										       				} catch (Exception ex) {
															        
										       					ex.printStackTrace();
																
																dialogLocal.dismiss();
										       				}
															
										          	   	} catch (Exception e) {
							          								
								       						Log.e("Erros..: ", e.getLocalizedMessage(), e);

								       				   }
									
								}
							});

						} catch (Exception e) {							
							Log.e("BIBLIA", e.getLocalizedMessage(), e);
						}
					};
				}.start();
				
				// Dismissing the dialog leaves the EditText and its text in place, so the posted
				// work can still read the name.
				dialog.dismiss();
			}
		});
		cancelar.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				dialog.dismiss();
			}
		});
		dialog.show();
		//Fim   Dialog
		
		// Set the ad listener.
	    interstitial.setAdListener(new AdListener() {
	      @Override
	      public void onAdClosed() {
	        requestNewInterstitial();
	        
	      }
	    });
	    
	}
	
	/**
	 * SQLite fills the bare nome and pontos columns from the row that holds MAX(_id), so all three
	 * values describe the newest score row. The aggregate returns one row even for an empty table,
	 * with NULL values, which is why carregaNomeJogador checks nomeJogador for null.
	 */
	private void retornaIdJogador(){
      	 Cursor c = this.dbPlacar.dbQuery.rawQuery("SELECT MAX(_id), nome, pontos FROM placar",null);
      	
      	 if (c.moveToFirst()) {			 		 	
           		retornaid		= c.getInt(0);
           		nomeJogador 	= c.getString(1);
           		pontos			= c.getInt(2);
           		Log.e(  "ID do cadastro..: ",Integer.toString(retornaid)+" "+nomeJogador);
           }	
      	 c.close();
	}
	/**
	 * Same lookup as retornaIdJogador, but retornaid is set one above the current maximum, so a
	 * largest _id of 4 gives 5. nomeJogador and pontos still come from the existing newest row.
	 */
	private void newIdJogador(){
        Cursor c 		= this.dbPlacar.dbQuery.rawQuery("SELECT MAX(_id), nome, pontos FROM placar",null);
       
        if (c.moveToFirst()) {			 		 	
            		retornaid		= (c.getInt(0)+1);
            		nomeJogador 	= c.getString(1);
            		pontos			= c.getInt(2);
            		Log.e(  "ID do cadastro..: ",Integer.toString(retornaid)+" "+nomeJogador);
        }	
        c.close();
    }
	/**
	 * Refreshes the static player fields from the newest score row and puts the first part of its
	 * name into editText: the text before the first hyphen, trimmed, so a stored "Ana - 120" shows
	 * as "Ana". With no name, setText receives null. editText must already be bound, which
	 * exibeDialog does before calling this.
	 */
	@SuppressLint("NewApi")
	private void carregaNomeJogador(){
    	retornaIdJogador();      	  
        String primeiroNomeJogador = "";
    	if (nomeJogador == null){
    		editText.setText(nomeJogador);
		}else{    			
			primeiroNomeJogador = nomeJogador.split("-")[0].trim();
			editText.setText(primeiroNomeJogador);
		}
	}
	
	/**
	 * Inserts one placar row inside a transaction. endTransaction in the finally block commits
	 * only when setTransactionSuccessful was reached; otherwise the insert is rolled back.
	 */
	public void inserirNomeJogador(String nome, int pontos){
    	
		dbPlacar.dbQuery.beginTransaction();
		try {
			
		    ContentValues values = new ContentValues();
		    values.put("nome", nome);
		    values.put("pontos", pontos);    	
		    dbPlacar.dbQuery.insert("placar", null, values );
		    dbPlacar.dbQuery.setTransactionSuccessful();
		    } finally {
		    	dbPlacar.dbQuery.endTransaction();
		}
	}
    
    /**
     * Shows a CustomDialog with the localized title and Yes/No labels. Yes dismisses it and leaves
     * through sairdaTela, and No only dismisses it. The dialog must contain views with the ids
     * OkButton and CancelButton.
     */
    private void mensagemExit(String setMensagem) {
			customizeDialog = new CustomDialog(context);
			customizeDialog.setTitle(txtBiblia);
			customizeDialog.setMessage(setMensagem);

			okButton = (Button) customizeDialog.findViewById(R.id.OkButton);
			cancelButton = (Button) customizeDialog
					.findViewById(R.id.CancelButton);
			okButton.setText(exibeBtnSim);
			cancelButton.setText(exibeBtnNao);

			// add a click listener to the button
			okButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					customizeDialog.dismiss();
					sairdaTela();
				}
			});
			cancelButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					customizeDialog.dismiss();
				}
			});

			customizeDialog.show();
		}
	
	/**
	 * finish() only marks the activity to close once control returns, so the AppBrain interstitial
	 * is still requested afterwards. When it is not shown, a toast appears instead.
	 */
	private void sairdaTela(){
       	  finish(); 
       	    
       	  AdService ads =  AppBrain.getAds();
       	        
       	  if (!ads.showInterstitial(this)) {
       	      Toast.makeText(this, "Not showing, no internet connection?", Toast.LENGTH_LONG).show();
       	  }
       }
    
	/**
	 * A first Back press (repeat count 0) opens the exit confirmation and is consumed, so the
	 * activity does not close on its own. Held repeats and other keys get the default handling.
	 */
	@Override    
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {         
              activitySwitchFlag = true;
      if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
          // do something on back.    	  
    	 mensagemExit(desistirJogoLocal);
      	     
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}
	
	/**
	 * Only the About item is handled here; it shows Sobre and consumes the selection.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.menu_sobre) {
			Sobre.mostrar(this);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	/**
	 * Yes opens the store page over https and records 10 through updateAvalieJogo, while No calls
	 * excluirAvalieJogo. Both button texts and the message come from the last em* method applied.
	 */
	public void showDialogAvalie() {
		 
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		 // Add the buttons
		builder.setMessage(avaliarJogo).setPositiveButton(avalieSim, new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {
		               // User clicked OK button
		        	   Intent goToMarket = new Intent(Intent.ACTION_VIEW)
						.setData(Uri.parse("https://play.google.com/store/apps/details?id="+APP_PACKAGE_NAME));
					   startActivity(goToMarket);
					   db.updateAvalieJogo(10);
		           }
		       })
		       .setNegativeButton(avalieNao, new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {
		               // User cancelled the dialog
		        	   db.excluirAvalieJogo();
		           }
		       
		       });
		 
		AlertDialog d = builder.create();
		
		d.show();}
	
		//FacebookStartInico
		private Session.StatusCallback callBack = new Session.StatusCallback() {
		
			// Each session change that uiHelper reports goes to onSessionStateChanged.
			@Override
			public void call(Session session, SessionState state, Exception exception) {
				onSessionStateChanged(session, state, exception);
				
			}
		};
       /**
        * The helper stores its session data in the same bundle that onCreate later passes to
        * uiHelper.onCreate.
        */
       @Override 
       public void onSaveInstanceState(Bundle bundle){
    	   super.onSaveInstanceState(bundle);
    	   uiHelper.onSaveInstanceState(bundle);
       
       }
       
      
		/**
		 * Forwarded so the result of the Facebook login screen reaches the session.
		 */
		@Override
		public void onActivityResult(int requestCode, int resultCode, Intent data) {
		    super.onActivityResult(requestCode, resultCode, data);
		    uiHelper.onActivityResult(requestCode, resultCode, data);
		}
   
       /**
        * For an open session it sets logado at once and sends an asynchronous me request that
        * later fills jogador and the profile picture. For any other state it clears the picture,
        * logado and jogador. The request callback does nothing when user is null, so jogador can
        * stay null while logado is true.
        */
       private void onSessionStateChanged (Session session, SessionState state, Exception exception){
    
       if(session != null && session.isOpened()){
    	   
    	   Request.newMeRequest(session,new Request.GraphUserCallback() {

    		    @Override
    		    public void onCompleted (GraphUser user, Response response) {

    		    	if (user != null) {
						jogador =user.getName();
						fbImage.setProfileId(user.getId());
						
					} 

    		    }

    		}).executeAsync();
    		    
    	   
       logado = true;
       Log.i("Banco", "Conectado : " + logado);
       }else{
       
	       fbImage.setProfileId(null);     
	       Log.i("Banco", "Não Conectado");
	       logado = false;
	       jogador = null;       
       }     
       } 
       
       /**
        * Starts the quiz for the Facebook player. It inserts a score row with 0 points under the
        * Facebook name, then starts JogoQuizActivity with the name in the extras.
        */
       private void iniciaFbUser(){
			final ProgressDialog dialogLocal    = ProgressDialog.show(MainActivity.this, AguardeLocal, aguardeCarregarTela, false, true);
			dialogLocal.setCancelable(false);
			new Thread() {

				public void run() {
					try {
						runOnUiThread(new Runnable() {

							@Override
							public void run() {
              
							Bundle paramPlayer  = new Bundle();
							paramPlayer.putString("player", jogador);
							
							// Must run before the insert so that retornaid comes from the rows
							// that already exist.
							newIdJogador();
							inserirNomeJogador(jogador, 0);
							
				       		// The launcher icon bitmap goes in the same extras under the key
				       		// BundleIcon.
				       		Bitmap icon 		= BitmapFactory.decodeResource(context.getResources(),R.drawable.ic_launcher);
							paramPlayer.putParcelable("BundleIcon", icon);  
							
							Log.i("Banco", jogador );
							
							// Runs before startActivity so the static language and gender fields
							// are set before the game activity is launched.
							verificaDadosJogador();
							
							Intent game 		= new Intent(getBaseContext(), JogoQuizActivity.class);
							game.putExtras(paramPlayer);
							startActivity(game);										                 
							Log.i("Banco", "Passou pelo start" );
							
							if (AdBuddiz.isReadyToShowAd(MainActivity.this)) {  
				                   AdBuddiz.showAd(MainActivity.this);
				               }else{
				            	   displayInterstitial();
				               }
							dialogLocal.dismiss();
							
							}
						});

					} catch (Exception e) {
						
						Log.e("BIBLIA QUIZ", e.getLocalizedMessage(), e);
						dialogLocal.dismiss();
					} 
				};
			}.start();
     }
      
       
      /**
       * Publishes the gender from the gender group as M or F, leaving sexo unchanged when neither
       * is checked. For the checked language button it then sets the in-game texts, the Linguagem
       * index and the stored language code. When no language is checked, none of these fields
       * change.
       */
      private void verificaDadosJogador(){
   		// Check sexo
   		int id = rgMas_Fem.getCheckedRadioButtonId();
   		if (id == R.id.rb_masculino) {
   			sexo = "M";
   			Log.i("BIBLIA===>", "ENTROU MASCULINO");
   		} else if (id == R.id.rb_feminino) {
   			sexo = "F";
   			Log.i("BIBLIA===>", "ENTROU FEMININO");
   		}
   		 
   		
   		//Idioma	
   		int lingua = rgLingua.getCheckedRadioButtonId();
   		if (lingua == R.id.rbPortugues) {
   			totalPergunta =		"Total de Perguntas: ";
   			placarJogo = 		"Placar: ";
   			acabouJogo = 		"Que pena, acabou o jogo.";
   			ola = 				"Olá ";
   			desistirJogo = 		" Deseja desistir do jogo?";
   			Linguagem = 0;   			
   			// Deleting before inserting keeps a single stored code, the same step the em* methods
   			// take.
   			db.excluirPort_Ing();
   			db.inserirPort_Ing("P");
   			
   		} else if (lingua == R.id.rbIngles) {
   			totalPergunta = 	"Total Questions: ";
   			placarJogo = 		"Score: ";
   			acabouJogo = 		"Game Over.";
   			ola = 				"Hello ";
   			desistirJogo = 		" Want to quit the game?";
   			Linguagem = 1;
   			db.excluirPort_Ing();
   			db.inserirPort_Ing("I");
   			Log.i("BIBLIA===>", "ENTROU INGLES");
   			
   		} else if (lingua == R.id.rbEspanhol) {
   			totalPergunta = 	"Preguntas en total: ";
   			placarJogo = 		"Puntuación: ";
   			acabouJogo = 		"Es una pena, el juego ha terminado.";
   			ola = 				"¡Hola ";
   			desistirJogo =		" ¿Quieres salir del juego?";
   			Linguagem = 2;
   			db.excluirPort_Ing();
   			db.inserirPort_Ing("E");
   			
   		} else if (lingua == R.id.rbFrances) {
   			totalPergunta = 	"Total de Questions: ";
   			placarJogo = 		"Ponctuation: ";
   			acabouJogo = 		"Fini le jeu.";
   			ola = 				"Bonjour ";
   			desistirJogo =		" Stopper l'entrainement?";
   			Linguagem = 3;
   			db.excluirPort_Ing();
   			db.inserirPort_Ing("F");
   			
   		} else if (lingua == R.id.rbIndonesia) {
   			totalPergunta = 	"Jumlah Pertanyaan: ";
   			placarJogo = 		"Skor: ";
   			acabouJogo = 		"Selesai permainan.";
   			ola = 				"Halo ";
   			desistirJogo =		" Ingin keluar dari permainan?";
   			Linguagem = 4;
   			db.excluirPort_Ing();
   			db.inserirPort_Ing("D");
   			Log.i("BIBLIA===>", "ENTROU INDONESIA");
   			
   		} else if (lingua == R.id.rbItalia) {
   			totalPergunta = 	"Domanda totale: ";
   			placarJogo = 		"Punteggio: ";
   			acabouJogo = 		"Finito il gioco.";
   			ola = 				"Ciao ";
   			desistirJogo =		" Vuoi uscire dal gioco?";
   			Linguagem = 5;
   			db.excluirPort_Ing();
   			db.inserirPort_Ing("T");   
   			Log.i("BIBLIA===>", "ENTROU ITALIA");
   		}
    	   
      }
      
      
      /**
       * Analytics tracking starts here and stops in onStop, covering each period the screen is
       * visible.
       */
      @Override
    	protected void onStart() {
    		super.onStart();
    		EasyTracker.getInstance(this).activityStart(this);
    	}

     	@Override
    	protected void onStop() {
    		super.onStop();
    		EasyTracker.getInstance(this).activityStop(this);
    	    uiHelper.onStop();
    	}
    	 /**
    	  * Pauses the banner while the screen is hidden; onResume resumes it.
    	  */
    	 @Override

    	  protected void onPause() {

    	    if (adView != null) {

    	      adView.pause();

    	    }

    	    super.onPause();
    	    uiHelper.onPause();

    	  }

    	 /**
    	  * An active Facebook session that is open or closed is checked again here, so logado,
    	  * jogador and the picture match the current login state whenever the screen returns.
    	  */
    	 @Override
         protected void onResume() {
    		 super.onResume();
    		 
    		    Session session = Session.getActiveSession();
    		    if (session != null && (session.isClosed() || session.isOpened())) {
    		        onSessionStateChanged(session, session.getState(), null);
    		}
    		    if (adView != null) {
    		      adView.resume();
    		    }
    		    uiHelper.onResume();
    		  }
       
    	 
       
    	 /**
    	  * Destroys the banner and closes both database helpers opened in onCreate.
    	  */
    	 @Override

    	  protected void onDestroy() {

    	    if (adView != null) {

    	      adView.destroy();

    	    }

    	    db.close();
    	    dbPlacar.close();
    	    super.onDestroy();
    	    uiHelper.onDestroy();
    	  }
    	    	 
    	 
	/**
	 * Works from the rate_app preferences, and returns at once when dontshowagain is set.
	 * Otherwise it increments launch_count, saves the first launch time on the first run, and
	 * shows the rating dialog once both LAUNCH_UNTIL_PROMPT launches and DAYS_UNTIL_PROMPT days
	 * are reached. The delay is 1*24*60*60*1000 = 86,400,000 ms. On the 8th launch, 30 hours after
	 * the first, the prompt appears, and answering Later lets it appear again on later launches.
	 */
	public static void app_launched(Context mContext) {
		SharedPreferences prefs = mContext.getSharedPreferences("rate_app", Context.MODE_PRIVATE);
	    if (prefs.getBoolean("dontshowagain", false)) { return ; }

	    SharedPreferences.Editor editor = prefs.edit();

	    // Increment launch counter
	    long launch_count = prefs.getLong("launch_count", 0) + 1;
	    editor.putLong("launch_count", launch_count);

	    // Get date of first launch
	    Long date_firstLaunch = prefs.getLong("date_first_launch", 0);
	    // A stored 0 means no first-launch time yet, so the current time is saved once and kept
	    // from then on.
	    if (date_firstLaunch == 0) {
	        date_firstLaunch = System.currentTimeMillis();
	        editor.putLong("date_first_launch", date_firstLaunch);
	    }

	    // Wait at least n days before opening
	    if (launch_count >= LAUNCH_UNTIL_PROMPT) {
	        if (System.currentTimeMillis() >= date_firstLaunch + (DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000)) {
	            showRateDialog(mContext, editor);
	        }
	    }

	    // Commits the counter even when the dialog is shown; the dialog's buttons commit the flag
	    // later through the same editor.
	    editor.commit();
	}

	/**
	 * Cannot be cancelled with Back, so one of the three buttons must be pressed. Rate and No
	 * thanks both set dontshowagain, which ends all later prompts, and Rate also opens the store
	 * page. Later leaves the preferences unchanged.
	 */
	@SuppressLint("NewApi") 
	public static void showRateDialog(final Context mContext, final SharedPreferences.Editor editor) {
		Dialog dialog					= new  Dialog(mContext);
		AlertDialog.Builder builder 	= new AlertDialog.Builder(mContext);
		String message 					= "Se você gosta de usar o "+ APP_TITLE +", por favor tome um minuto do seu tempo para avaliar o aplicativo. Obrigado por seu apoio!";
		builder.setMessage(message)
				.setTitle("Rate "+APP_TITLE)
				.setIcon(mContext.getApplicationInfo().icon)
				.setCancelable(false)
				.setPositiveButton("Avaliar", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							editor.putBoolean("dontshowagain", true);
							editor.commit();
							mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+APP_PACKAGE_NAME)));
							dialog.dismiss();
						}
				})
				.setNeutralButton("Depois", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// Later on do nothing
							dialog.dismiss();
						}
				})
				.setNegativeButton("Não, obrigado", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						if (editor != null) {
							editor.putBoolean("dontshowagain", true);
							editor.commit();
						}
						dialog.dismiss();
					}
				});
				AlertDialog alertdialog = builder.create();
				alertdialog.show();
			}
	// Invoke displayInterstitial() when you are ready to display an interstitial.
		  public void displayInterstitial() {
		    // The ad is shown from a Runnable on handler's queue, and only once loading has
		    // finished; if it has not, nothing is shown.
		    handler.post(new Runnable() {
		      public void run() {
		        if (interstitial.isLoaded()) {
		          interstitial.show();
		        }
		      }
		    });
		  }
     	 
     	 
}
