package br.com.evvonex.bibliaquiz;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.ArrayList;

/**
 * Efeitos sonoros do jogo. Cada som recebe como indice a ordem em que foi adicionado (o primeiro e
 * 0), e playSound toca o som desse indice.
 */
public class SoundManager {

	private static SoundManager instancia;
	private final Context contexto;
	final SoundPool soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
	private final ArrayList<Integer> sons = new ArrayList<Integer>();

	private SoundManager(Context contexto) {
		this.contexto = contexto;
	}//private SoundManager(Context contexto)

	/**
	 * Uma instancia por tela: uma tela nova comeca com a lista de sons vazia, e os indices voltam a
	 * contar do 0.
	 */
	public static SoundManager getInstance(Context contexto) {
		if (instancia == null || instancia.contexto != contexto) {
			instancia = new SoundManager(contexto);
		}//if
		return instancia;
	}//public static SoundManager getInstance(Context contexto)

	public void addSound(int resId) {
		sons.add(soundPool.load(contexto, resId, 1));
	}//public void addSound(int resId)

	public void playSound(int index) {
		soundPool.play(sons.get(index), 1f, 1f, 1, 0, 1f);
	}//public void playSound(int index)

}//public class SoundManager
