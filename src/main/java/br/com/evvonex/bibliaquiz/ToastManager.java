package br.com.evvonex.bibliaquiz;

import android.content.Context;
import android.widget.Toast;

/**
 * Mostra um toast por vez: um novo aviso tira o anterior da tela, assim os avisos do jogo nao fazem
 * fila.
 */
public class ToastManager {

	private static Toast toastAtual;

	public static void show(Context context, String texto, int duracao) {
		if (toastAtual != null) {
			toastAtual.cancel();
		}//if
		toastAtual = Toast.makeText(context, texto, duracao);
		toastAtual.show();
	}//public static void show(Context context, String texto, int duracao)

}//public class ToastManager
