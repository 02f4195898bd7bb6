/*
 * Runs one game of a three-choice Bible quiz. It draws a question from the quiz database, shows it
 * on three answer buttons and scores each tap. When lives run out or the player quits, it writes
 * the score to the scoreboard database and leaves. Every button handler starts a thread that only
 * posts its work back to the UI thread, so all game state changes on the UI thread. The handlers
 * share the lives, skip and elimination counters, the static score and the current question in
 * bibliaPojo. Each round goes draw, answer or skip, then continue, and a continue with no lives
 * left ends the game through gravarPontos and then sairdaTela.
 */
package br.com.evvonex.bibliaquiz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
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

import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class JogoQuizActivity extends Activity {

	/**
	 * These views are bound in carregaView, which onCreate calls right after setContentView; any
	 * use before that sees null.
	 */
	private TextView pergunta,txtvida,txtdetonar,txtsaltar,txtTotalPerguntas,txtJogador,txtReferencia,txtPlacarJogo;
	
	/**
	 * Five star slots; bonusEstrelas gives a slot the star background as the score enters each
	 * range, and nothing clears them during a game.
	 */
	private LinearLayout est1, est2, est3, est4 ,est5;
	private Button btnresposta1,btnresposta2,btnresposta3,botaoSairJogo,btncontinue,btndetonar,btnsaltar,botaoMusica,okButton,cancelButton;
	/**
	 * Right answer number (1 to 3) of the question on screen, cached by pergutaSorteadaQuiz and
	 * compared with the tapped button's number in respostaSelecionada.
	 */
	private int respostaCorreta;
	private String referenciaBiblica;
	/**
	 * Static, so the score belongs to the class rather than to this screen; it rises by 100 per
	 * right answer and goes back to 0 only in sairdaTela.
	 */
	public static int pontosJogo =0;
	private TextView placar;
	/**
	 * One animation field shared by all handlers; each tap replaces it with a new one.
	 */
	private TranslateAnimation trans;
	/**
	 * Both helpers get this activity as context when the object is built, before onCreate; the
	 * databases are created and opened later, in onCreate and gravarPontos.
	 */
	private DataBaseHelper db = new DataBaseHelper(this);
	private DataBaseHelperPlacar dbPlacar = new DataBaseHelperPlacar(this);
	private LinearLayout linearAnuncio,imageGif;
	
	/**
	 * Lives, eliminations and skips. The last two run one above the uses left: after each use the
	 * label shows the value minus 1, and the button turns off at 1.
	 */
	private int vVidas = 5,vDetonar =4,vSaltar = 3;
	
	 private MediaPlayer temaAbertura;
	static public SoundManager vsm;
	
	/**
	 * Holds the question last drawn by pergutaSorteadaQuiz; the answer, elimination and reference
	 * lookups pass it back to the database, so they refer to the question currently drawn.
	 */
	private BibliaPojo bibliaPojo = new BibliaPojo();
	private AnimationDrawable animaButton,animaImage;
	/**
	 * bDetonar allows one elimination per question; the star flags make each star's toast appear
	 * once per game.
	 */
	private boolean bAnimaImage = false,btJogar = false,bDetonar,bUmaestrela = true,bDuasestrela = true,bTresestrela = true,bQuatroestrela = true;
	boolean bCincoestrela = true;
	
	/**
	 * Exit dialog, rebuilt on each mensagemExit call.
	 */
	private CustomDialog customizeDialog,customizeDialogOk = null;
	

	final Context context = this;
	
	
    private AdView adView;
    private InterstitialAd interstitial;
    
    /**
     * Music toggle; it starts off, and onResume restarts the theme only while it is on.
     */
    private boolean mTick = false;
    private int continuar = 0;
 
	
	/**
	 * Binds every view field and sets the music button image from mTick, which is false on a fresh
	 * screen, so the muted image shows first.
	 */
	private void carregaView(){
		 
		 placar = (TextView) findViewById(R.id.txtMeusPontos);
		 pergunta = (TextView) findViewById(R.id.txtPergunta);
 		 txtvida = (TextView) findViewById(R.id.txtvida);
 		 txtdetonar = (TextView) findViewById(R.id.txtdetonar);
 		 txtsaltar = (TextView) findViewById(R.id.txtsaltar);
		 btnresposta1 = (Button) findViewById(R.id.btn_resposta1);
		 btnresposta2 = (Button) findViewById(R.id.btn_resposta2);
		 btnresposta3 = (Button) findViewById(R.id.btn_resposta3);
		 btncontinue =  (Button) findViewById(R.id.btn_Continue);
		 btndetonar = (Button) findViewById(R.id.btn_detonar);
		 btnsaltar = (Button) findViewById(R.id.btn_saltar);
         imageGif = (LinearLayout) findViewById(R.id.lineImageGif);
         est1 = (LinearLayout) findViewById(R.id.estrela1);
         est2 = (LinearLayout) findViewById(R.id.estrela2);
         est3 = (LinearLayout) findViewById(R.id.estrela3);
         est4 = (LinearLayout) findViewById(R.id.estrela4);
         est5 = (LinearLayout) findViewById(R.id.estrela5);
         txtJogador = (TextView) findViewById(R.id.txtNomeJogador);
         txtReferencia = (TextView) findViewById(R.id.txtReferencia);
         txtTotalPerguntas = (TextView) findViewById(R.id.txtTotalPerguntas);
         txtPlacarJogo = (TextView) findViewById(R.id.txtPlacarJogo);
         botaoSairJogo = (Button) findViewById(R.id.btnSairPontos);
         botaoMusica = (Button) findViewById(R.id.btn6);
	       
	     if(mTick){
		     botaoMusica.setBackgroundResource(R.drawable.botaosound);
	     } else { 
		     botaoMusica.setBackgroundResource(R.drawable.botaonotsound); 
	     }

    }
	
	private void mediaPlayerInsert(){
         // Created once in onCreate; the lifecycle methods and the music button use it without a
         // null check.
         temaAbertura = MediaPlayer.create(this,R.raw.temaabertura);         
	}
	
	private void totalPerguntas(){
			// The label is a shared prefix from MainActivity followed by the database count of
			// questions for the current language; continue refreshes it.
			txtTotalPerguntas.setText(MainActivity.totalPergunta+Integer.toString(db.selecionaTodasPerguntas(MainActivity.Linguagem)));
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Title removal must be requested before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN); 
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_jogo_quiz);		
		
		
		// Creates the quiz database if needed before opening it; an IOException is only printed,
		// and the open below still runs.
		try {
			db.CriarDataBase(); 
		} catch (IOException e) {
			e.printStackTrace();}
				
		db.abrirDataBase();
		db.updatePalavrasNull();
		// Views must be bound before anything below writes to them.
		carregaView();		
		mediaPlayerInsert();
	
    interstitial = new InterstitialAd(this);
    interstitial.setAdUnitId(MainActivity.ADMOB_INTERSTICIAL);
    // cria a unidade de anuncios
    adView = new AdView(this);
    adView.setAdUnitId(MainActivity.ADMOB_BANNER);

    // tamanho do anuncio conforme a diagonal da tela em polegadas
    DisplayMetrics dm = getResources().getDisplayMetrics();
    // Pixels divided by density times 160 gives inches. Example: a 1080 by 1920 screen at density
    // 3.0 gives 2.25 by 4.0 inches and a diagonal of about 4.59, so the standard banner is used.
    double screenWidth = dm.widthPixels / (dm.density * DisplayMetrics.DENSITY_DEFAULT);
    double screenHeight = dm.heightPixels / (dm.density * DisplayMetrics.DENSITY_DEFAULT);
    double screenDiagonal = Math.sqrt((screenWidth * screenWidth)
        + (screenHeight * screenHeight));
    // Over 8 inches gets the leaderboard size, over 6 the full banner, anything smaller the
    // standard banner.
    if (screenDiagonal > 8) {
      adView.setAdSize(AdSize.LEADERBOARD);
    } else if (screenDiagonal > 6) {
      adView.setAdSize(AdSize.FULL_BANNER);
    } else {
      adView.setAdSize(AdSize.BANNER);
    }

    LinearLayout layout = (LinearLayout) findViewById(R.id.layoutAnuncio);

    layout.addView(adView);
    
    AdRequest adRequest = new AdRequest.Builder()
        .build();
    
    // Carrega o banner e o interstitial.
    adView.loadAd(adRequest);
    // One request serves both ads; the interstitial is only shown later, from the continue
    // handler.
    interstitial.loadAd(adRequest);
    
     txtPlacarJogo.setText(MainActivity.placarJogo)  ;     
    
	    // One shared sound manager; the five sounds added here are played in the handlers by
	    // index, 0 to 4.
	    vsm = SoundManager.getInstance(this);
	    
		    // Adding sounds to our soundManager
	    vsm.addSound(R.raw.erro);
	    vsm.addSound(R.raw.saltar);
	    vsm.addSound(R.raw.ton);
	    vsm.addSound(R.raw.virapagina);
	    vsm.addSound(R.raw.ok);
	    
	 // No answer yet, so continue stays off until respostaSelecionada turns it on.
	 btncontinue.setEnabled(false);   
	 totalPerguntas();
	 txtReferencia.setText("");
	 
	 // Only a trimmed M or F picks an animation; any other value keeps the layout's own
	 // background.
	 if(MainActivity.sexo.trim().equals("M")){
		 imageGif.setBackgroundResource(R.drawable.image_gif);
	 } else if (MainActivity.sexo.trim().equals("F")){
		 imageGif.setBackgroundResource(R.drawable.image_gif_female);
	 }	
	  
	 // A player extra, when present, replaces the stored player name before it is shown.
	 final Intent intent = getIntent();
	 if (intent != null) {
	  final Bundle bundle = intent.getExtras();
	  if (bundle != null) {
		  MainActivity.nomeJogador = bundle.getString("player");	  
	  }
	 }
	 
	 txtJogador.setText(MainActivity.nomeJogador);	 
	 // The first question is drawn here; later ones come from continue and skip.
	 pergutaSorteadaQuiz();	
	 deixarButtonCorOriginal();
	 txtvida.setText(String.valueOf(vVidas));
	 placar.setText("000"); 
						
						//Acao do botao sair do jogo
						botaoSairJogo.setOnClickListener(new View.OnClickListener() {
							public void onClick(View arg0) {
								// The view slides from 3 pixels down to 3 pixels right over 100 ms
								// as press feedback; every handler below does the same.
								trans = new TranslateAnimation(0.0F, 3.0F, 3.0F, 0.0F);
								trans.setDuration(100); // duration in ms
								botaoSairJogo.startAnimation(trans);
								
						        // The thread only posts a Runnable back to the UI thread, as in
						        // every handler below. The catch covers only that posting, not
						        // exceptions thrown inside the posted run.
						        Thread background = new Thread() {
									public void run() {
						 
						                try {
						                    runOnUiThread(new Runnable() {
						 
												@Override
						                        public void run() {
						                        	// The message joins greeting, player name and
						                        	// give-up text; mensagemExit handles the Yes and No
						                        	// paths.
						                        	mensagemExit(MainActivity.ola +MainActivity.nomeJogador+MainActivity.desistirJogo);	
						                        	}
						                    	});
						 
						                	} catch (Exception e) {
						                		Log.e("biblia",e.getLocalizedMessage(), e);
						                   	}
						 
						               }
						            };
						            background.start();
							}
						});
						
						
						//Acao do botao continue
						btncontinue.setOnClickListener(new View.OnClickListener() {
							public void onClick(View arg0) {
								trans = new TranslateAnimation(0.0F, 3.0F, 3.0F, 0.0F);
								trans.setDuration(100); // duration in ms
								btncontinue.startAnimation(trans);
								
						        Thread background = new Thread() {
									public void run() {
						 
						                try {
						                    runOnUiThread(new Runnable() {
						 
												@Override
						                        public void run() {	
						                        	// Um segundo toque rapido no continuar nao repete o trabalho.
						                        	if (!btncontinue.isEnabled()) return;
						                        	// continuar counts 1, 2, 3, shows the loaded ad on the
						                        	// third and restarts at 0. A reload is then requested on
						                        	// every continue.
						                        	continuar++;	
						                        	if(continuar==3){
							                        	interstitial.show();
						                        		continuar=0;	
						                        	}
						                        	AdRequest adRequest = new AdRequest.Builder()							           			        
						                            .build();
						                              // Reload the interstitial.
						                            interstitial.loadAd(adRequest);
						                   	    	
						                        	// Lives are checked here rather than in
						                        	// respostaSelecionada, so the player still sees the
						                        	// result of the answer that spent the last life and
						                        	// only the next continue ends the game. Example:
						                        	// five wrong answers take vVidas from 5 to 0, and
						                        	// the continue after the fifth takes the else
						                        	// branch.
						                        	if(vVidas>0){
						                        	txtReferencia.setText("");
						                        	 vsm.playSound(3);	
						                        	// Restores the plain answer backgrounds left
						                        	// blinking by the previous answer.
						                        	deixarButtonCorOriginal();
						                        	if(MainActivity.sexo.trim().equals("M")){
						                        		animateBibliaGif();						                        	
						                        	} else if (MainActivity.sexo.trim().equals("F")){
						                    		     animateBibliaGifFemale();    
						                    		} 
				                        			totalPerguntas();	
				                        			// Draws the next question and makes all three
				                        			// answers visible again, undoing any elimination.
				                        			pergutaSorteadaQuiz();	
				                        			// Re-enables the answer buttons, and detonar and skip
				                        			// while they have uses left, that respostaSelecionada
				                        			// disabled.
				                        			// pergutaSorteadaQuiz has already disabled continue
				                        			// until the next answer.
				                        			deixarAlgunsButtonEnabledTrue();		
						                        	// Lets the new question use one elimination.
						                        	bDetonar = false;
						                        	} else{
						               		      // Game over: every button is disabled and the score
						               		      // saved. gravarPontos must run before sairdaTela,
						               		      // which zeroes the score and reads the value
						               		      // gravarPontos stored.
						               		      ToastManager.show(JogoQuizActivity.this,MainActivity.acabouJogo, Toast.LENGTH_SHORT);	
						               		      deixarTodosButtonEnabledFalse();
						               		      gravarPontos();
						               		   	sairdaTela();	
						               		   
						               		    }	                        	
						                        	}
						                    	});						 
						                	} catch (Exception e) {
						                		Log.e("BIBLIA QUIZ",e.getLocalizedMessage(), e);
						                   	}						 
						               }
						            };
						            background.start();
							}
						});
						
						//Acao do botao saltar
						btnsaltar.setOnClickListener(new View.OnClickListener() {
							public void onClick(View arg0) {
								trans = new TranslateAnimation(0.0F, 3.0F, 3.0F, 0.0F);
								trans.setDuration(100); // duration in ms
								btnsaltar.startAnimation(trans);
								
						        Thread background = new Thread() {
									public void run() {
						 
						                try {
						                    runOnUiThread(new Runnable() {
						 
												@Override
						                        public void run() {	
						                    	    // With no lives left, a skip only shows the
						                    	    // game-over toast and disables the buttons; unlike
						                    	    // continue, it neither saves nor leaves.
						                    	    if(vVidas>0){
							                        	// The label shows vSaltar-1. From 3, the first two
							                        	// taps leave 2 and 1, and each loads a new question.
							                        	// At 1 the button shows its spent image and is
							                        	// disabled.
							                        	vSaltar--;
							                        	txtsaltar.setText(String.valueOf(vSaltar-1));
							                        	if (vSaltar==1){ 
							                        		btnsaltar.setBackgroundResource(R.drawable.btn_notsaltar);
							                        		btnsaltar.setEnabled(false);
							                        	}
										               	if(vSaltar>0){				
										               		 vsm.playSound(1);	
										               		 deixarButtonCorOriginal();
										                     if(MainActivity.sexo.trim().equals("M")){
										                    		 animateBibliaGif();						                        	
										                     } else if (MainActivity.sexo.trim().equals("F")){
										                    		 animateBibliaGifFemale();    
										                     }   	
										                     // A skip draws a new question without changing lives
										                     // or score. Continue stays off because
										                     // pergutaSorteadaQuiz disables it.
										                     pergutaSorteadaQuiz();
										                     bDetonar = false;
										               	} else{
										               		     btnsaltar.setBackgroundResource(R.drawable.btn_notsaltar);
										               		      
										               		    }					                
						                    	    }else{
						               		      ToastManager.show(JogoQuizActivity.this,MainActivity.acabouJogo, Toast.LENGTH_SHORT);	
						               		      deixarTodosButtonEnabledFalse();		               		    		               		      
						               		    }	 
						                        }
						                    	});						 
						                	} catch (Exception e) {
						                		Log.e("BIBLIA QUIZ",e.getLocalizedMessage(), e);
						                   	}						 
						               }
						            };
						            background.start();
							}
						});
						
						
						//Acao da resposta 1
						btnresposta1.setOnClickListener(new View.OnClickListener() {
							public void onClick(View arg0) {
								trans = new TranslateAnimation(0.0F, 3.0F, 3.0F, 0.0F);
								trans.setDuration(100); // duration in ms
								btnresposta1.startAnimation(trans);
								
						        Thread background = new Thread() {
									public void run() {
						 
						                try {
						                    runOnUiThread(new Runnable() {
						 
												@Override
						                        public void run() {
						                        		// PERGUNTA DEVERA RECEBER VIDA A MENOS
								             			int respostaJogador = 1; 
								              			// Each answer button passes its own number, the
								              			// button holding the right answer and itself;
								              			// respostaSelecionada decides the outcome.
								              			respostaSelecionada(respostaJogador,btnRespostaCorreta(),btnresposta1);	  
						                        }
						                    });
						 
						                } catch (Exception e) {
						                	Log.e("BIBLIA QUIZ",e.getLocalizedMessage(), e);
						                }
						 
						            }
						        };

						        background.start();					           
						}

					});	
						
						
						//Acao da resposta b que pode errar ou acertar
						btnresposta2.setOnClickListener(new View.OnClickListener() {
							public void onClick(View arg0) {
								trans = new TranslateAnimation(0.0F, 3.0F, 3.0F, 0.0F);
								trans.setDuration(100); // duration in ms
								btnresposta2.startAnimation(trans);
								
						        Thread background = new Thread() {
									public void run() {
						 
						                try {
						                    runOnUiThread(new Runnable() {
						 
												@Override
						                        public void run() {	
						                        	// PERGUNTA DEVERA RECEBER VIDA A MENOS
									    			int respostaJogador = 2; 
									    			respostaSelecionada(respostaJogador,btnRespostaCorreta(),btnresposta2);	
						                        }
						                    });
						 
						                } catch (Exception e) {
						                	Log.e("BIBLIA QUIZ",e.getLocalizedMessage(), e);
						                }
						 
						            }
						        };
						        background.start();	
						}
								
					});

						
						//Acao da resposta c que pode errar ou acertar
						btnresposta3.setOnClickListener(new View.OnClickListener() {
							public void onClick(View arg0) {
								trans = new TranslateAnimation(0.0F, 3.0F, 3.0F, 0.0F);
								trans.setDuration(100); // duration in ms
								btnresposta3.startAnimation(trans);
								
						        Thread background = new Thread() {
									public void run() {
						 
						                try {
						                    runOnUiThread(new Runnable() {
						 
												@Override
						                        public void run() {
						                        		// PERGUNTA DEVERA RECEBER VIDA A MENOS
										    			int respostaJogador = 3; 
										    	        respostaSelecionada(respostaJogador,btnRespostaCorreta(),btnresposta3);	
										    	        
						                        }
						                    });
						 
						                } catch (Exception e) {
						                	Log.e("BIBLIA QUIZ",e.getLocalizedMessage(), e);
						                }
						 
						            }
						        };
						        background.start();	
					}
							
						});

						
						//Acao do DETONAR - Elimina um dos botoes que contem uma resposta errada - 1 uso do botao por pergunta
						btndetonar.setOnClickListener(new View.OnClickListener() {
							public void onClick(View arg0) {
								trans = new TranslateAnimation(0.0F, 3.0F, 3.0F, 0.0F);
								trans.setDuration(100); // duration in ms
								btndetonar.startAnimation(trans);
								
						        Thread background = new Thread() {
									public void run() {
						 
						                try {
						                    runOnUiThread(new Runnable() {
						 
												@Override
						                        public void run() {
						                        	// Only one elimination per question; continue and skip
						                        	// clear bDetonar when they load the next one.
						                        	if(bDetonar == false){
						                        		bDetonar=true;
						                        	// Same scheme as skipping. From 4 the label shows
						                        	// vDetonar-1, and the three uses (leaving 3, 2 and 1)
						                        	// hide a button. At 1 the button shows its spent
						                        	// image and is disabled.
						                        	vDetonar--;
						                 			txtdetonar.setText(String.valueOf(vDetonar-1));
						                 			if (vDetonar==1){ 
						                        		btndetonar.setBackgroundResource(R.drawable.btn_notdetonar);
						                        		btndetonar.setEnabled(false);
						                        	}
								                    if(vDetonar>0){
								                    	 vsm.playSound(2);
								              			
								              			// Hides one wrong answer, picked from the right one:
								              			// right 1 hides button 3, right 2 hides button 1,
								              			// right 3 hides button 2. pergutaSorteadaQuiz makes
								              			// all three visible again.
								              			switch(db.respostaCorreta(bibliaPojo)){	
								              			case 1: btnresposta3.setVisibility(View.INVISIBLE);
								              		            break;
								              			case 2: btnresposta1.setVisibility(View.INVISIBLE);
								              		    	break;
								              			case 3: btnresposta2.setVisibility(View.INVISIBLE);
								                            break;
								                           	}
								                    }	 
						                        	}
						                        }
						                    });
						 
						                } catch (Exception e) {
						                	Log.e("BIBLIA QUIZ",e.getLocalizedMessage(), e);
						                }
						 
						            }
						        };
						        background.start();	
						}
					});
						

						//Acao para musica
						botaoMusica.setOnClickListener(new View.OnClickListener() {
							public void onClick(View arg0) {
								trans = new TranslateAnimation(0.0F, 3.0F, 3.0F, 0.0F);
								trans.setDuration(100); // duration in ms
								botaoMusica.startAnimation(trans);					
						        Thread background = new Thread() {
									public void run() {
						 
						                try {
						                    runOnUiThread(new Runnable() {
						 
												@Override
						                        public void run() {
						                        	// Flips the toggle, then loops and starts the theme
						                        	// or pauses it; a paused player resumes from its
						                        	// position on the next start.
						                        	mTick = !mTick;

						             	           if(mTick) { botaoMusica.setBackgroundResource(R.drawable.botaosound); temaAbertura.setLooping(true); temaAbertura.start();}
						             	           else { botaoMusica.setBackgroundResource(R.drawable.botaonotsound); temaAbertura.pause();}
						                        }
						                    });
						 
						                } catch (Exception e) {
						                	Log.e("BIBLIA QUIZ",e.getLocalizedMessage(), e);
						                }
						 
						            }
						        };
						        background.start();							
								}
						});		
						 						  
	}
	
	/**
	 * Used at game over; unlike the next method it also turns off continue, leaving no game button
	 * active.
	 */
	private void deixarTodosButtonEnabledFalse(){
		btncontinue.setEnabled(false);	
		btndetonar.setEnabled(false);			 	
		btnresposta1.setEnabled(false);			
		btnresposta2.setEnabled(false);
		btnresposta3.setEnabled(false);
		btnsaltar.setEnabled(false);
	}
		
	
	/**
	 * Locks the round after an answer so that only continue can move on; respostaSelecionada
	 * enables continue separately, at its end.
	 */
	private void deixarAlgunsButtonEnabledFalse(){
		btndetonar.setEnabled(false);			 	
		btnresposta1.setEnabled(false);			
		btnresposta2.setEnabled(false);
		btnresposta3.setEnabled(false);
		btnsaltar.setEnabled(false);
	}
	
	/**
	 * Answers always come back; eliminate and skip come back only while their counters are above
	 * 1, the point at which their handlers disabled them.
	 */
	private void deixarAlgunsButtonEnabledTrue(){
		btndetonar.setEnabled(vDetonar>1);			 	
		btnresposta1.setEnabled(true);			
		btnresposta2.setEnabled(true);
		btnresposta3.setEnabled(true);
		btnsaltar.setEnabled(vSaltar>1);
	}

	/**
	 * Undoes the INVISIBLE that eliminate set on an answer button.
	 */
	private void deixarButtonVisible(){
		btnresposta1.setVisibility(View.VISIBLE);
		btnresposta2.setVisibility(View.VISIBLE);
		btnresposta3.setVisibility(View.VISIBLE);
		}

	/**
	 * The plain background replaces the blinking green or red left by the last answer.
	 */
	private void deixarButtonCorOriginal(){
		btnresposta1.setBackgroundResource(R.drawable.button);
		btnresposta2.setBackgroundResource(R.drawable.button);
		btnresposta3.setBackgroundResource(R.drawable.button);
		}
	
	/**
	 * Reassigns the background, then stops before starting, because start does nothing on an
	 * animation that is already running; this replays the frames from the first.
	 */
	private  void animateBibliaGif(){
		imageGif.setBackgroundResource(R.drawable.image_gif);			                        		
    	animaImage = (AnimationDrawable) imageGif.getBackground();
    	animaImage.stop	();
    	animaImage.start();	
    	} 

	/**
	 * Same replay as animateBibliaGif, with the female image set.
	 */
	private  void animateBibliaGifFemale(){
		imageGif.setBackgroundResource(R.drawable.image_gif_female);			                        		
    	animaImage = (AnimationDrawable) imageGif.getBackground();
    	animaImage.stop	();
    	animaImage.start();	
    	}
	
	
	  /**
	   * Scores one tap. A match with respostaCorreta adds 100 points and checks the stars; a miss
	   * costs one life and blinks the right button green and the tapped one red. Either way, the
	   * answer, eliminate and skip buttons lock, the reference is shown and continue becomes the
	   * only way on.
	   */
	  private void respostaSelecionada(int respostaSelecionada,Button botaoAcertou,Button botaoErrou){
		  // Um segundo toque rapido chega com as respostas ja desligadas e nao conta de novo.
		  if (!botaoErrou.isEnabled()) return;
		  if(respostaSelecionada==respostaCorreta){			 
	             vsm.playSound(4);	         
                 botaoAcertou.setBackgroundResource(R.drawable.pisca_btn_green);
                 animaButton = (AnimationDrawable) botaoAcertou.getBackground();
                  animaButton.start();   
                  
                  botaoErrou.setBackgroundResource(R.drawable.pisca_btn_green);
                  animaButton = (AnimationDrawable) botaoAcertou.getBackground();
                  animaButton.start();   
                 
                 // The score moves in steps of 100, so the star thresholds are met at multiples of
                 // 100; 700 is the seventh right answer.
                 pontosJogo+= 100;
                 bonusEstrelas();
                 placar.setText(String.valueOf(pontosJogo));
                 deixarAlgunsButtonEnabledFalse();
             }else{
                     vsm.playSound(0);
                     
                     botaoAcertou.setBackgroundResource(R.drawable.pisca_btn_green);
                     animaButton = (AnimationDrawable) botaoAcertou.getBackground();
                      animaButton.start();   

                     botaoErrou.setBackgroundResource(R.drawable.pisca_btn_red);
                     animaButton = (AnimationDrawable) botaoErrou.getBackground();
                     animaButton.start();  
                     
                     placar.setText(String.valueOf(pontosJogo));
                     // Lives can reach 0 here without ending the game; continue checks for that.
                     vVidas --;
                     txtvida.setText(String.valueOf(vVidas));
                     deixarAlgunsButtonEnabledFalse();                     
                 }			  
                 // The reference line appears only when the question has a non-blank reference.
                 // The prefix language follows the code letter from selectPort_Ing, and a letter
                 // not listed leaves the line blank, as continue or onCreate set it.
                 if (!db.referenciaBiblica(bibliaPojo).trim().equals("")){
                 String sp = db.selectPort_Ing();
                  if (sp.equals("P")){ txtReferencia.setText("Referencia bíblica: "+db.referenciaBiblica(bibliaPojo));  }
                  else if (sp.equals("I")){ txtReferencia.setText("Bible references: "+db.referenciaBiblica(bibliaPojo)); }
                  else if (sp.equals("E")){ txtReferencia.setText("Las referencias bíblicas: "+db.referenciaBiblica(bibliaPojo)); }
                  else if (sp.equals("F")){ txtReferencia.setText("Les références bibliques: "+db.referenciaBiblica(bibliaPojo)); }
                  else if (sp.equals("D")){ txtReferencia.setText("Referensi Alkitab: "+db.referenciaBiblica(bibliaPojo)); }
                  else if (sp.equals("T")){ txtReferencia.setText("Riferimento biblico: "+db.referenciaBiblica(bibliaPojo)); }
                 
                 }                                  
		  // Runs for right and wrong answers alike, so continue is enabled after every counted
		  // answer.
		  btncontinue.setEnabled(true);	 
	  }
	
	/**
	 * Maps the stored answer number 1, 2 or 3 to its button; any other number leaves the result
	 * null.
	 */
	private Button btnRespostaCorreta(){
		Button botaoAcertou = null ;
		switch(db.respostaCorreta(bibliaPojo)){
		 case 1: botaoAcertou = btnresposta1;
		          break;
		 case 2: botaoAcertou = btnresposta2;
		          break;
		 case 3: botaoAcertou = btnresposta3;
		          break;
		 }		
		return botaoAcertou;
	}

	
	/**
	 * The draw must come first: the question and answer texts, respostaCorreta and the reference
	 * are all read from bibliaPojo after sorteiaPergunta fills it.
	 */
	private void pergutaSorteadaQuiz(){	
		//Sorteia a Pergunta
		db.sorteiaPergunta(bibliaPojo,MainActivity.Linguagem);
		pergunta.setText(bibliaPojo.getPergunta());
		btnresposta1.setText(bibliaPojo.getResposta1());
		btnresposta2.setText(bibliaPojo.getResposta2());
		btnresposta3.setText(bibliaPojo.getResposta3());
		respostaCorreta = db.respostaCorreta(bibliaPojo);
		Log.i("BIBLIA QUIZ RESPOSTA CORRETA",String.valueOf(respostaCorreta));
		//referencia biblica
		referenciaBiblica = db.referenciaBiblica(bibliaPojo);
		Log.i("BIBLIA QUIZ REFERENCIA BIBLICA",referenciaBiblica);
		// Restores any button that eliminate hid, and keeps continue off until an answer is given.
		deixarButtonVisible();
		btncontinue.setEnabled(false);
		
			}
	
	/**
	 * The ranges are checked top-down and do not overlap, so one call marks at most one star slot,
	 * and earlier slots keep their star. Example: 2500 points falls in the first range, and the
	 * next right answer gives 2600 and the second star. Each toast is guarded by its flag and
	 * shows once, while the background is set again on every call in range.
	 */
	private void bonusEstrelas(){
		if ( pontosJogo >=700 && pontosJogo <=2500	) {
			est1.setBackgroundResource(R.drawable.estrela);	
			if (bUmaestrela){
				ToastManager.show(this,"Parabéns. Você conquistou uma estrela. Continue assim.", Toast.LENGTH_SHORT);		
				bUmaestrela = false;
			   }
		} else {
			
			if ( pontosJogo >= 2501 && pontosJogo <= 4800) {
				if (bDuasestrela){
				ToastManager.show(this, "Parabéns. Você conquistou duas estrelas. Você é muito dedicado.", Toast.LENGTH_SHORT);	
			     bDuasestrela = false;
			   }
				est2.setBackgroundResource(R.drawable.estrela);				
			} else {
				if ( pontosJogo >= 4801 && pontosJogo <= 7000) {
					if (bTresestrela){
					ToastManager.show(this, "Parabéns. Você conquistou três estrelas. É uma pessoa muito inteligênte.", Toast.LENGTH_SHORT);	
				     bTresestrela = false;
				   }
					est3.setBackgroundResource(R.drawable.estrela);}
					else {
						if ( pontosJogo >= 7001 && pontosJogo <= 15000){
							if (bQuatroestrela){
							ToastManager.show(this, "Parabéns. Você conquistou quatro estrelas. Você é superdotado.", Toast.LENGTH_SHORT);	
						     bQuatroestrela = false;
						   }
							est4.setBackgroundResource(R.drawable.estrela);					
						} else {
							// Here the flag also guards the star image, so the fifth slot is set
							// only once.
							if (pontosJogo >= 15001 && bCincoestrela){
								ToastManager.show(this, "Parabéns. Você conquistou cinco estrelas. Sabe tudo sobre a Bíblia, é um fenômeno.", Toast.LENGTH_SHORT);
								est5.setBackgroundResource(R.drawable.estrela);
								bCincoestrela=false;
							}
							
						}
					
				}
			}
			
		}
	}
	
	/**
	 * Saves the final score over the scoreboard row whose id is MainActivity.retornaid, together
	 * with a name built from the player name, date and time. It also copies the score to
	 * PontosActivity.pontosjogoFacebook, which sairdaTela reads to choose where to go.
	 */
	public void gravarPontos(){
		// Obtendo a hora formatada.
		String sHora = new SimpleDateFormat("HH:mm").format(new Date());
		String sData = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
		// Montando a string a ser setada.
		String sNomeJogador = MainActivity.nomeJogador + " - "+ "Data/Hora: "+sData+"-"+sHora;
		
		// Abrindo base de dados
		try {
			dbPlacar.CriarDataBase(); 
			} catch (IOException e) {
				e.printStackTrace();}
				// Set before the update runs, whatever its outcome.
				PontosActivity.pontosjogoFacebook = pontosJogo;
				dbPlacar.abrirDataBase();
		 
				// Bound values fill the three placeholders in order: score, composed name, row id.
				Cursor cursor = dbPlacar.dbQuery.rawQuery("UPDATE placar" + " SET " + "pontos" + "=?, " + "nome" + "=? " + " WHERE" + " _id" + "=?",	
					new String[] { String.valueOf(pontosJogo), sNomeJogador,String.valueOf(MainActivity.retornaid) });
				if ((cursor != null) && (cursor.getCount() > 0)) {
					cursor.moveToFirst();}cursor.close();}	
   

	    
	    /**
	     * Builds the yes/no exit dialog on each call. Yes saves the score and leaves just as a
	     * game over does; No only closes the dialog and the game goes on unchanged.
	     */
	    private void mensagemExit(String setMensagem){
	    	customizeDialog = new CustomDialog(context);
			customizeDialog.setTitle(MainActivity.txtBiblia);
			customizeDialog.setMessage(setMensagem);
			okButton = (Button) customizeDialog.findViewById(R.id.OkButton);
			cancelButton = (Button) customizeDialog.findViewById(R.id.CancelButton);
			okButton.setText(MainActivity.exibeBtnSim);
			cancelButton.setText(MainActivity.exibeBtnNao);

	    	   okButton.setOnClickListener(new View.OnClickListener() {   		         
	                public void onClick(View v) {
	                	customizeDialog.dismiss();
	                	gravarPontos();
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
	 * Resets the static score first, so a new game starts from 0. A saved score of zero just
	 * closes the screen; any other score opens PontosActivity and then closes this one.
	 */
	private void sairdaTela(){			
		pontosJogo = 0;	
		if(PontosActivity.pontosjogoFacebook==0){
			finish();
		}else{
			Intent trocatela = new Intent(getBaseContext(),PontosActivity.class);
            startActivity(trocatela);
            finish();
		}
	}
	
	 /**
	  * Back with no repeat asks before quitting and consumes the key; a repeating back and every
	  * other key go to the default handling.
	  */
	 public boolean onKeyDown(int keyCode, KeyEvent event)  {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0)
        {
        	mensagemExit(MainActivity.ola +MainActivity.nomeJogador+MainActivity.desistirJogo);
            return true;
        }else{
        return super.onKeyDown(keyCode, event);
        }
        
    }    	
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_jogo_quiz, menu);
		// Returning true lets the inflated menu be shown.
		return true;
	}

	 @Override 
		protected void onStart() { 
		 super.onStart(); 	
			 // Paired with activityStop in onStop, so the analytics session covers the time the
			 // screen is started.
			 EasyTracker.getInstance(this).activityStart(this); 
			 }
     
     @Override
	    protected void onStop() {
    	
    	 // Only a playing theme is stopped; one that onPause already paused is left as it is.
    	 if (temaAbertura.isPlaying()) {
	            temaAbertura.stop();
	        }
 	    super.onStop();	  
 	   EasyTracker.getInstance(this).activityStop(this);
     }
     
     @Override
	    protected void onPause() {
    	 // Pauses rather than stops, so onResume can restart from the same spot while the toggle
    	 // is on; the banner pauses along with the screen.
    	 if (temaAbertura.isPlaying()) {
	            temaAbertura.pause();
	        }
 	  
 	    if (adView != null) {
 	        adView.pause();
 	      }
 	    super.onPause();
 	   
     }
     
 	 @Override
 	protected void onResume() {
 		// The theme restarts only if the player had music on.
 		if (mTick) {
 			   if (!temaAbertura.isPlaying()) {
 					        temaAbertura.start();
 					    }
 	    	}
 	            super.onResume();
 	    if (adView != null) {
 	      adView.resume();
 	    }
 	  }
 	 
 	 @Override
 	  protected void onDestroy() {
 	    // Destroy the AdView.
 	    if (adView != null) {
 	      adView.destroy();
 	    }
 	    // Releases the player and closes both databases; the player cannot be used after release.
 	    temaAbertura.release();
 	    db.close();
 	    dbPlacar.close();
 	    super.onDestroy();
 	  }

 	 
 	// Exibe o interstitial se ja estiver carregado.
 	  private void displayInterstitial() {
 	    if (interstitial.isLoaded()) {
 	      interstitial.show();
 	    }
 	  }
	  
}
