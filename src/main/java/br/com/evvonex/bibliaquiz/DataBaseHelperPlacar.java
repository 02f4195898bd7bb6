/*
 * Applies the same asset-copy pattern as the quiz helper to a separate score file holding the
 * placar table. CriarDataBase sets this class's own static DB_PATH and copies the asset if no
 * readable copy exists, abrirDataBase opens dbQuery read-write, and the score methods use that
 * handle. The order is the same as for the quiz file: CriarDataBase, then abrirDataBase, then
 * queries, then close, which releases both dbQuery and the helper's connection.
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

public class DataBaseHelperPlacar extends SQLiteOpenHelper {
	
	//MODIFICAR DB_NAME A CADA NOVA ATUALIZAÇÃO
	private static String DB_PATH = "/data/data/br.com.evvonex.bibliaquiz/databases/";
	/**
	 * A different name from the quiz file, so both databases live side by side in the same folder.
	 */
	private static String DB_NAME = "tbibliaplacar.db";
	public SQLiteDatabase dbQuery;
	public SimpleCursorAdapter dataSource;
	private final Context dbContexto;	
	
	public DataBaseHelperPlacar(Context context){
		super(context, DB_NAME, null, 1);
		this.dbContexto = context;
	}//public DataBaseHelperPlacar(Context context)	
	
	/**
	 * A file that fails to open read-only is treated as missing and overwritten with the asset;
	 * IOException from the copy becomes an unchecked Error.
	 */
	public void CriarDataBase() throws IOException{
		DB_PATH = dbContexto.getDatabasePath(DB_NAME).getParent() + "/";
		boolean dbExist = checkDataBase();
		if(!dbExist){
			this.getReadableDatabase();
			try{
				copiarDataBase();
			}catch(IOException e){
				throw new Error("Erro ao copiar o Banco de Dados!");
			}//try	
		}//if
	}//public void CriarDataBase()
	
	//MODIFICAR DB_NAME A CADA NOVA ATUALIZAÇÃO
	/** Recriar BD na pasta do usuario**/
	public void ReCriarDataBase() throws IOException {
		// Only opens through the helper, which creates an empty file if none exists; unlike the
		// quiz helper it copies nothing, so the asset's tables are not restored.
		this.getReadableDatabase();
	}//public void ReCriarDataBase() 
	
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
	
	public void abrirDataBase() throws SQLException{
		String myPath = DB_PATH + DB_NAME;
		dbQuery = SQLiteDatabase.openDatabase(myPath, null, 
				SQLiteDatabase.OPEN_READWRITE);
		//faz suporte a lingua portuguesa
		dbQuery.execSQL("PRAGMA encoding = 'UTF-8'");
	
	}//public void abrirDataBase()
	
	@Override
	public synchronized void close() {
		if (dbQuery != null)
			dbQuery.close();
		super.close();
	}//public synchronized void close()
	
	/**
	 * The _id comes from the pojo, and SQLiteDatabase.insert returns -1 instead of throwing when
	 * that id already exists, so a duplicate leaves the old row as it was.
	 */
	public void inserirPlacarJogadores(PlacarJogadoresPojo placarjogadorespojo) {
	    dbQuery.beginTransaction();
	    try {
	        ContentValues values = new ContentValues();
	        values.put("_id", placarjogadorespojo.get_id());
	        values.put("nome", placarjogadorespojo.getNome());
	        values.put("pontos", placarjogadorespojo.getPontos());
	        dbQuery.insert("placar", null, values);
	        dbQuery.setTransactionSuccessful();
	    } finally {
	        dbQuery.endTransaction();
	    }//try
	}//inserirPlacarJogadores

	/**
	 * Returns column 2 of whichever row the cursor yields first, not a sum over rows; 0 when
	 * placar is empty.
	 */
	public int totalPontosPlacarJogadores() {		
		
		 int iTotalPontos = 0;
				  					
		Cursor cursor = dbQuery.rawQuery("SELECT * FROM placar ", null);
		
		if(cursor!=null&&(cursor.getCount() > 0)){
			cursor.moveToFirst();
			iTotalPontos = (cursor.getInt(2));
							
		}//if	 
		
	    
	    cursor.close();
	    
	    return iTotalPontos;
	}//public int totalPontosPlacarJogadores() 
	
	/**
	 * No table creation or migration here: the schema comes only from the copied asset.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}	
	
}//public class DataBaseHelperPlacar extends SQLiteOpenHelper
