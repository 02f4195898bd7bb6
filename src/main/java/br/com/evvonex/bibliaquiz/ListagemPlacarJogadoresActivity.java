/*
 * Shows a full-screen landscape leaderboard. On create it prepares and opens the quiz and score
 * databases, reads the top fifteen positive scores from the score file, and shows each as a name,
 * point total and star icon in a ListView. obtemDrawImgEstrelas reads the field pontosJogador, so
 * createListView sets that field for each row before building its item. Tapping a row shows its
 * name in a toast; the close button and the back key finish the activity, and onDestroy closes
 * both helpers.
 */
package br.com.evvonex.bibliaquiz;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;

import java.io.IOException;
import java.util.ArrayList;

public class ListagemPlacarJogadoresActivity extends Activity implements AdapterView.OnItemClickListener {
	
	private ListView listView;  
	private Button btnClose;
	private TranslateAnimation trans;
	/**
	 * Built at field initialisation with the activity as context; neither touches a file until
	 * CriarDataBase runs in onCreate.
	 */
	private DataBaseHelper db = new DataBaseHelper(this);
	private DataBaseHelperPlacar dbPlacar = new DataBaseHelperPlacar(this);
	private static final String[] campos = { "nome",
		"pontos", "_id" };
	private ArrayList<ItemJogadorListView> itens;
	private AdapterJogadoresListView adapterJogadoresListView;
	/**
	 * Points of the row currently being read, shared between createListView and
	 * obtemDrawImgEstrelas.
	 */
	private int pontosJogador;
	
    @Override  
    public void onCreate(Bundle savedInstanceState) {    	
    			
		// Remover a barra de titulo no modo fullscreen mode.    
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		// The title-bar request above must come before setContentView or Android throws, which is
		// why the window setup precedes the layout.
		getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN);						        
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        super.onCreate(savedInstanceState); 
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		getWindow().addFlags(
			WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        
        setContentView(R.layout.activity_lista_jogadores); 
        
       
        // Copy failures arrive as Error, not IOException, so this catch only sees other I/O
        // errors; abrirDataBase runs either way.
        try {
        	db.CriarDataBase();
        } catch (IOException ioe) {
	        ioe.printStackTrace();
        }//try	
        db.abrirDataBase();
        
        try {
        dbPlacar.CriarDataBase();
        } catch (IOException ioe) {
	        ioe.printStackTrace();
        }//try	
        dbPlacar.abrirDataBase();
          
        listView = (ListView)findViewById(R.id.listjogadores);
        listView.setOnItemClickListener(this);  
             
        btnClose = (Button)findViewById(R.id.btnClose);
        
        // Needs dbPlacar open and listView found, hence it runs after both.
        createListView();
        
		btnClose.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				
				// A short shake: x moves from 0 to 3 while y moves from 3 to 0, over 100 ms.
				trans = new TranslateAnimation(0, 3, 3, 0);
				trans.setDuration(100);
				btnClose.startAnimation(trans);
				
				// The thread only posts finish back to the UI thread, so the activity closes once
				// that runnable runs, possibly before the animation ends.
				Thread background = new Thread () {
					 public void run () {
				         try {
							    runOnUiThread(new Runnable() {
								        @Override
								        public void run() {
				                        finish();
								        }//public void run()     
							}); //runOnUiThread
				          } catch (Exception e) {
				               Log.e("BIBLIA", e.getLocalizedMessage(), e); 
				          }//try
					 }//public void run ()
				};//Thread background = new Thread ()
				
				background.start();
				
			}//public void onClick(View view) 
        
	    });//btnClose.setOnClickListener	
       
    }//public void onCreate(Bundle savedInstanceState)
    
    /**
     * Zero and negative scores are excluded; at most 15 rows, highest points first.
     */
    private String montaSelect() {
	    return "SELECT * FROM placar WHERE pontos > 0 ORDER BY pontos DESC LIMIT 15";

	 }
    
    /**
     * Tiers: up to 699 gives estrelas0, 700 to 2500 estrelas1, and so on; 3000 gives estrelas2.
     * Exactly 15000 gives estrelas4 because that branch is tested first; only values above it
     * reach estrelas5.
     */
    private int obtemDrawImgEstrelas() {
    	int imgPontos = 0;
    	if (pontosJogador <= 699) {
    		imgPontos = R.drawable.estrelas0;
    	}else if(pontosJogador >= 700 && pontosJogador <= 2500) {
    		imgPontos = R.drawable.estrelas1;
    	}else if(pontosJogador >= 2501 && pontosJogador <= 4800) {
    		imgPontos = R.drawable.estrelas2;
    	}else if(pontosJogador >= 4801 && pontosJogador <= 7000) {
    		imgPontos = R.drawable.estrelas3;
    	}else if(pontosJogador >= 7001 && pontosJogador <= 15000) {
    		imgPontos = R.drawable.estrelas4;
    	}else if(pontosJogador >= 15000) {
    		imgPontos = R.drawable.estrelas5;
    	}//if
  	
  		return imgPontos;
  		
    }//private int obtemDrawImgEstrelas()
    
    private void createListView(){
    	
        //Cria a lista de itens
        itens = new ArrayList<ItemJogadorListView>();
      
		Cursor cursor = dbPlacar.dbQuery.rawQuery(montaSelect(), null); 
        
		// An empty result skips the loop, leaving an empty list and an empty adapter.
		if ((cursor.getCount() != 0) && cursor.moveToFirst()) {
		 	       
           do {                
            //adiciona os itens de acordo com o cursor
        	String nomeJogador = cursor.getString(cursor.getColumnIndex("nome"));
        	pontosJogador = cursor.getInt(cursor.getColumnIndex("pontos"));
			
            // pontosJogador is assigned just above, so the icon matches this row's points.
            ItemJogadorListView listPlacarJogadores = new ItemJogadorListView(nomeJogador, pontosJogador, obtemDrawImgEstrelas());             
            itens.add(listPlacarJogadores);                  	
           } while (cursor.moveToNext()); //while  
      	} //if    
		
		cursor.close();
		
		
        //cria o adapter passando a lista de itens
        this.adapterJogadoresListView = new AdapterJogadoresListView (this,itens);
        
        //atribui o adapter a lista
        listView.setAdapter(adapterJogadoresListView);
        
        // Keeps the list from drawing the default fill colour behind rows while scrolling.
        listView.setCacheColorHint(Color.TRANSPARENT);

    }//private void createListView()
    
    
    /**
     * position indexes the adapter's list, which is itens in query order.
     */
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    	
        //de acordo com a posicao ele obtem o item selecionado (nesse caso um ItemJogadorListView)
        ItemJogadorListView item = adapterJogadoresListView.getItem(position);        
        
        //exibe um Toast na  tela
        Toast.makeText(this, "Você Clicou em: " + item.getTexto(), Toast.LENGTH_LONG).show();
    }
    
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first press finishes; auto-repeat events from a held key go to the default
		// handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) { 
		        finish();        
		    return true; 
		}//if
		return super.onKeyDown(keyCode, event);
	}//public boolean onKeyDown(int keyCode, KeyEvent event)

	@Override    
    protected void onStart() {      
    	super.onStart(); 
    	// Analytics start and stop are paired with onStart and onStop.
    	EasyTracker.getInstance(this).activityStart(this);
    }
  
    @Override    
    protected void onStop() {      
    	super.onStop(); 
    	EasyTracker.getInstance(this).activityStop(this);
    }

    @Override
    protected void onDestroy() {
    	// Each close releases the helper's dbQuery handle and its own connection.
    	db.close();
    	dbPlacar.close();
    	super.onDestroy();
    }
	
	
}//ListagemPlacarJogadoresActivity
