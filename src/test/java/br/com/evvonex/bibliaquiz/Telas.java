package br.com.evvonex.bibliaquiz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.Session;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;


/** Ajudas dos testes: clicar e rodar o que os cliques postam, abrir os bancos e chegar ao jogo pelo menu. */
final class Telas {

	static final int[] RESPOSTAS = { R.id.btn_resposta1, R.id.btn_resposta2, R.id.btn_resposta3 };

	/** Os estaticos que o app leva de uma tela a outra voltam ao comeco, sem sessao do Facebook. */
	static void limpar() {
		JogoQuizActivity.pontosJogo = 0;
		MainActivity.logado = false;
		MainActivity.jogador = null;
		if (Session.getActiveSession() != null) {
			Session.getActiveSession().fechar();
		}
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(250, 0));
	}

	/**
	 * Clica, espera as threads que os cliques abrem e roda o que elas postam na thread principal;
	 * tres voltas, porque o que elas postam pode abrir outra thread.
	 */
	static void clicar(View botao) throws Exception {
		botao.performClick();
		for (int volta = 0; volta < 3; volta++) {
			for (Thread t : Thread.getAllStackTraces().keySet()) {
				if (t.getName().startsWith("Thread-") && t != Thread.currentThread()) {
					t.join(5000);
				}
			}
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** A linha da pergunta na tela do jogo: resposta_correta, referencia_biblica e lingua. */
	static Cursor perguntaNaTela(JogoQuizActivity jogo) {
		Cursor c = banco("tbiblia_v26.db").rawQuery(
				"SELECT resposta_correta, referencia_biblica, lingua FROM jogo WHERE pergunta = ?",
				new String[] { ((TextView) jogo.findViewById(R.id.txtPergunta)).getText().toString() });
		c.moveToFirst();
		return c;
	}

	static SQLiteDatabase banco(String nome) {
		return SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getDatabasePath(nome).getPath(),
				null, SQLiteDatabase.OPEN_READWRITE);
	}

	/** Play no menu, o nome no dialogo e Jogar: devolve o pedido da tela do jogo. */
	static Intent jogar(MainActivity menu, String nome) throws Exception {
		clicar(menu.findViewById(R.id.BtnPlay));
		Dialog dialogo = ShadowDialog.getLatestDialog();
		((EditText) dialogo.findViewById(R.id.etValor)).setText(nome);
		clicar(dialogo.findViewById(R.id.btn_Confirmar));
		return shadowOf(menu).getNextStartedActivity();
	}

	static ActivityController<JogoQuizActivity> jogo(String nome) throws Exception {
		MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
		return Robolectric.buildActivity(JogoQuizActivity.class, jogar(menu, nome)).setup();
	}

}
