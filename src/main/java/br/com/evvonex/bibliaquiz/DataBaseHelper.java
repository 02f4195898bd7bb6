/*
 * Ships a prebuilt SQLite quiz database in the app assets, copies it into the app's database
 * folder when no readable copy exists, and then serves queries through one read-write handle,
 * dbQuery. Callers must run CriarDataBase before abrirDataBase, because CriarDataBase rewrites the
 * static DB_PATH from the context, and abrirDataBase must succeed before any query method, since
 * all of them use dbQuery directly. Questions live in the jogo table with a ja_foi flag:
 * sorteiaPergunta draws an unplayed question and marks it S, selecionaTodasPerguntas counts what
 * remains, and updatePalavrasNull resets every flag to N. Side tables hold a counter (avaliejogo)
 * and a stored string (porting).
 */
package br.com.evvonex.bibliaquiz;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.SimpleCursorAdapter;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class DataBaseHelper extends SQLiteOpenHelper {
	
	//MODIFICAR DB_NAME A CADA NOVA ATUALIZAÇÃO
	private static String DB_PATH = "/data/data/br.com.evvonex.bibliaquiz/databases/";
	/**
	 * The asset and the installed copy share this name, so with a new name CriarDataBase finds no
	 * installed file under it and copies the asset afresh.
	 */
	private static String DB_NAME = "tbiblia_v26.db";
	/**
	 * Stays null until abrirDataBase runs; every query method below dereferences it without a
	 * check.
	 */
	public SQLiteDatabase dbQuery;
	public SimpleCursorAdapter dataSource;
	private final Context dbContexto;	
	
	public DataBaseHelper(Context context){
		super(context, DB_NAME, null, 1);
		this.dbContexto = context;
	}//public DataBaseHelper(Context context)	
	
	/**
	 * Both callbacks are empty, so the helper never builds or migrates tables; the whole schema
	 * comes from the copied asset file.
	 */
	@Override
	public void onCreate(SQLiteDatabase arg0) {
	}//public void onCreate()
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int arg1, int arg2) {
	}//public void onUpgrade()
	
	/**
	 * Any SQLiteException while opening the file read-only counts as absent, and only then is the
	 * asset copied; an existing readable file is never touched.
	 */
	public void CriarDataBase() throws IOException{
		DB_PATH = dbContexto.getDatabasePath(DB_NAME).getParent() + "/";
		boolean dbExist = checkDataBase();
		if(!dbExist){
			// Opening through the helper creates the databases folder and an empty file, so the
			// FileOutputStream has a directory to write into; the copy then overwrites that file.
			this.getReadableDatabase();
			try{
				copiarDataBase();
			}catch(IOException e){
				// The IOException becomes an unchecked Error, so copy failures pass by callers'
				// IOException catch blocks.
				throw new Error("Erro ao copiar o Banco de Dados!");
			}//try	
		}//if
	}//public void CriarDataBase()
	
	//MODIFICAR DB_NAME A CADA NOVA ATUALIZAÇÃO
	/** Recriar BD na pasta do usuario**/
	public void ReCriarDataBase() throws IOException {
		// Copies unconditionally, replacing installed rows such as played flags and the counter,
		// into whatever DB_PATH currently holds: the hard-coded default if CriarDataBase never
		// ran.
		this.getReadableDatabase();
		copiarDataBase();
	}//public void ReCriarDataBase() 
	
	/**
	 * Copies in 1024-byte chunks; read returns -1 at end of stream, which ends the loop.
	 */
	private void copiarDataBase() throws IOException {
		InputStream myInput = dbContexto.getAssets().open(DB_NAME);
		String outFileName = DB_PATH + DB_NAME;
		OutputStream myOutput = new FileOutputStream(outFileName);
		byte[] buffer = new byte[1024];
		int length;
		while((length = myInput.read(buffer))>0){
			myOutput.write(buffer, 0, length);
		}//while
		myOutput.flush();
		myOutput.close();
		myInput.close();
	}//private void copiarDataBase() throws IOException
	
	/**
	 * Used purely as an existence test: the handle is closed at once and only whether the open
	 * succeeded is returned.
	 */
	private boolean checkDataBase() {
        SQLiteDatabase checkDB = null;
        try {
            String myPath = DB_PATH + DB_NAME;
            checkDB = SQLiteDatabase.openDatabase(myPath, null, 
            		SQLiteDatabase.OPEN_READONLY);
        } 
        catch (SQLiteException e) {
        }//try
        if (checkDB != null) {        	
        	checkDB.close();
        }//if
        return checkDB != null ? true : false;
    }//private boolean checkDataBase()
	
	/**
	 * Opens read-write at DB_PATH plus DB_NAME; SQLException propagates if no file is there.
	 */
	public void abrirDataBase() throws SQLException{
		String myPath = DB_PATH + DB_NAME;
		dbQuery = SQLiteDatabase.openDatabase(myPath, null, 
				SQLiteDatabase.OPEN_READWRITE);
		//faz suporte a lingua portuguesa
		dbQuery.execSQL("PRAGMA encoding = 'UTF-8'");
	
	}//public void abrirDataBase()
	
	/**
	 * Closes the separate handle from abrirDataBase first, then the helper's own connection opened
	 * by getReadableDatabase.
	 */
	@Override
	public synchronized void close() {
		if (dbQuery != null)
			dbQuery.close();
		super.close();
	}//public synchronized void close()
	
	/*** Retorna lista de todos os registros ***/
    public List<String> selecionaTodos(String nomeTabela, String ordemCampo, String...tipoCampos) {
        // One string per row, joining the first three selected columns with " - ", so tipoCampos
        // must name at least three; columns 7, Paulo, 300 give "7 - Paulo - 300". ordemCampo is
        // the ORDER BY text, or null for none.
        List<String> listaRegistros = new ArrayList<String>();
        Cursor consulta = dbQuery.query(nomeTabela, 
        		tipoCampos, null, null, null, null, ordemCampo);
        if (consulta.moveToFirst()) {
			do{
				listaRegistros.add(
						(consulta.getString(0)) + " - " + 
	                    ((consulta.getString(1)) + " - " + 
	                    (consulta.getString(2))));
	        }while (consulta.moveToNext());
        }//if
        if (consulta != null && !consulta.isClosed()){
        	consulta.close();
        }//if
        return listaRegistros;
    }//public List<String> selecionaTodos(String nomeTabela, String ordemCampo, String...tipoCampos)

	/**
	 * Marks one jogo row played in its own transaction; an id matching no row updates nothing.
	 */
	public void updatePalavraJafoi(long id) {
	    dbQuery.beginTransaction();
	    try {
	        ContentValues values = new ContentValues();
	        values.put("ja_foi", "S");
	        dbQuery.update("jogo", values, "_id = ?", 
	        		new String[] { String.valueOf(id) });
	        dbQuery.setTransactionSuccessful();
	    } finally {
	        dbQuery.endTransaction();
	    }//try
	}//updatePalavraJafoi(long id)
	
	/**
	 * Sets every jogo row back to N, making all questions drawable again by sorteiaPergunta.
	 */
	public void updatePalavrasNull() {
		
	    dbQuery.beginTransaction();
	    try {
	        ContentValues values = new ContentValues();
	        values.put("ja_foi", "N");
	        dbQuery.update("jogo", values, null, null);
	        dbQuery.setTransactionSuccessful();
	    } finally {
	        dbQuery.endTransaction();
	    }//try
	}//updatePalavrasNull()
	
	/**
	 * Deletes every placar row in this quiz database file, not in the score file used by
	 * DataBaseHelperPlacar.
	 */
	public void excluirPlacarJogadores() {
	    dbQuery.beginTransaction();
	    try {
	         dbQuery.delete("placar", null, null);
	         dbQuery.setTransactionSuccessful();
	    } finally {
	    	dbQuery.endTransaction();
	    }//try
	}//excluirPlacarJogadores
	
	/**
	 * Maps index 0 to 5 to a quoted language name that the queries splice after "lingua ="; any
	 * other index leaves null, which concatenation turns into the text null.
	 */
	private String retornaWhere(int lingua) {
		 String wLinguagem = null;
		if (lingua == 0) {			
			//0 = PORTUGUES		
			wLinguagem = " \"Português\" ";
		} else if (lingua == 1) {
			//1 = INGLES
			wLinguagem = " \"Inglês\" ";
		} else if (lingua == 2) {
			//2 = ESPANHOL	
			wLinguagem = " \"Espanhol\" ";
		} else if (lingua == 3) {
			//3 = FRANCES
			wLinguagem = " \"Francês\" ";
		} else if (lingua == 4) {
			//4 = INDONESIO
			wLinguagem = " \"Indonésia\" ";
		} else if (lingua == 5) {
			//5 = ITALIANA			
			wLinguagem = " \"Italia\" ";
		}//if	 
		return wLinguagem;
	}//private String retornaWhere(int lingua)
	
	
	
	/**
	 * Copies columns 0 to 9 by position into bibliaPojo, so the order of columns in jogo must
	 * match these setters.
	 */
	public void sorteiaPergunta(BibliaPojo bibliaPojo, int lingua) {
	
		String wLinguagem = retornaWhere(lingua);			
				
	    // ORDER BY RANDOM() LIMIT 1 shuffles the unplayed rows for the language and keeps one.
	    String montaSelect = "SELECT * FROM jogo WHERE lingua = " + wLinguagem + " AND ja_foi<>\"S\" ORDER BY RANDOM() LIMIT 1 ";	    
			    
		Cursor cursor = dbQuery.rawQuery(montaSelect, null);
		
	    try
	    {
	    	
	      // When no row matches, the object keeps its previous values and the update after this
	      // block still runs with the id it already holds.
	      if (cursor.moveToFirst())
	      	  	
	      {
	      
	    	  bibliaPojo.setId (cursor.getInt(0)); 
	    	  bibliaPojo.setPergunta(cursor.getString(1)); 
	    	  bibliaPojo.setResposta1(cursor.getString(2)); 
	    	  bibliaPojo.setResposta2(cursor.getString(3)); 
	    	  bibliaPojo.setResposta3(cursor.getString(4)); 
	          bibliaPojo.setResposta_correta(cursor.getInt(5));
	          bibliaPojo.setNivel(cursor.getInt(6)); 
	          bibliaPojo.setJa_foi(cursor.getString(7));
	          bibliaPojo.setLigua(cursor.getString(8)); 
	          bibliaPojo.setReferencia_biblica(cursor.getString(9));  
	      }//if
	    	
	    	//SEMPRE ATUALIZA O BANCO
			updatePalavraJafoi(bibliaPojo.getId());
	    } finally
	    {
	          // Closed in finally, so a throwing setter or update still releases the cursor.
	          cursor.close();
	    }//try 
	}//public void sorteiaPergunta(BibliaPojo bibliaPojo, int lingua)
	
	/**
	 * COUNT(*) always yields one row, so the result is 0 when every question in the language has
	 * been played.
	 */
	public int selecionaTodasPerguntas(int lingua){
		
		int iTodasPalavras = 0;
		
		String wLinguagem = retornaWhere(lingua);
		
		String montaSelect = "SELECT count(*)as total FROM jogo  WHERE lingua = " + wLinguagem + " AND ja_foi <>\"S\" ";
		
		Cursor cursor = dbQuery.rawQuery(montaSelect, null);
		
		if(cursor!=null&&(cursor.getCount() > 0)){
			cursor.moveToFirst();
			 iTodasPalavras = (cursor.getInt(0)); 
			
		}//if
		
			cursor.close();
		
		return iTodasPalavras;
		
	}//selecionaTodasPerguntas(int lingua)
	
	public int respostaCorreta(BibliaPojo bibliaPojo){
		
		return bibliaPojo.getResposta_correta();
		
	}
	
	public String referenciaBiblica(BibliaPojo bibliaPojo){
		
		return bibliaPojo.getReferencia_biblica();
		
	}
	
	/**
	 * Reads quantidade from column 1 of the first row, adds one and writes it back; with stored 4
	 * it writes and returns 5. An empty table gets a row with 1 instead.
	 */
	public int totalAvalieJogo() {		
		
		 int iQuantidade = 0;
		 
	    String montaSelect = "SELECT * FROM avaliejogo ";	    
			    
		Cursor cursor = dbQuery.rawQuery(montaSelect, null);
		
		if(cursor.getCount() > 0){
			cursor.moveToFirst();
			iQuantidade = (cursor.getInt(1));
			iQuantidade = iQuantidade + 1;
			updateAvalieJogo(iQuantidade);
						
		}else{
			iQuantidade = 1;
			inserirAvalieJogo(iQuantidade);
		}//if	 
		
	    
	    cursor.close();
	    
	    return iQuantidade;
	}//totalAvalieJogo()
	
public void updateAvalieJogo(int quantidade) {
		
	    dbQuery.beginTransaction();
	    try {
	        ContentValues values = new ContentValues();
	        // The update has no WHERE clause, so _id and quantidade are both set to the new count
	        // on every row.
	        values.put("_id", quantidade);
	        values.put("quantidade", quantidade);
	        dbQuery.update("avaliejogo", values, null, null);
	        dbQuery.setTransactionSuccessful();
	    } finally {
	        dbQuery.endTransaction();
	    }//try
	}//public void updateAvalieJogo(int quantidade)
	
	/**
	 * No _id is supplied, so SQLite assigns the row id.
	 */
	public void inserirAvalieJogo(int quantidade) {
	    dbQuery.beginTransaction();
	    try {
	        ContentValues values = new ContentValues();
	        values.put("quantidade", quantidade);
	        dbQuery.insert("avaliejogo", null, values);
	        dbQuery.setTransactionSuccessful();
	    } finally {
	        dbQuery.endTransaction();
	    }//try
	}//public void inserirAvalieJogo(int quantidade)
	
	public void excluirAvalieJogo() {
	    dbQuery.beginTransaction();
	    try {
	         dbQuery.delete("avaliejogo", null, null);
	         dbQuery.setTransactionSuccessful();
	    } finally {
	    	dbQuery.endTransaction();
	    }//try
	}//public void excluirAvalieJogo()
	
	/**
	 * Returns column 0 of the first porting row, or null when the table is empty.
	 */
	public String selectPort_Ing(){
		
		String sPortIng = null;
		
		String montaSelect = "SELECT * FROM porting ";	    
		    
		Cursor cursor = dbQuery.rawQuery(montaSelect, null);
		
		if(cursor.getCount() > 0){
			cursor.moveToFirst();
			sPortIng = (cursor.getString(0)); 
			
		}//if
		
			cursor.close();
		
		return sPortIng;
	}
	/**
	 * Only the first row is ever read back, so replacing the value takes excluirPort_Ing before
	 * this insert.
	 */
	public void inserirPort_Ing(String pi) {
	    dbQuery.beginTransaction();
	    try {
	        ContentValues values = new ContentValues();
	        values.put("port_ing", pi);
	        dbQuery.insert("porting", null, values);
	        dbQuery.setTransactionSuccessful();
	    } finally {
	        dbQuery.endTransaction();
	    }//try
	}//public void inserirPort_Ing(String pi)

	public void excluirPort_Ing() {
	    dbQuery.beginTransaction();
	    try {
	         dbQuery.delete("porting", null, null);
	         dbQuery.setTransactionSuccessful();
	    } finally {
	    	dbQuery.endTransaction();
	    }//try
	}//public void excluirPort_Ing()

}//public class DataBaseHelper extends SQLiteOpenHelper
