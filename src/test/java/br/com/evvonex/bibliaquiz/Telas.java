package br.com.evvonex.bibliaquiz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.EditText;

import com.facebook.Session;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.concurrent.Callable;

/** Ajudas dos testes: esperar o que os cliques postam, abrir os bancos e chegar ao jogo pelo menu. */
final class Telas {

	/** Roda o que as threads dos cliques postam na thread principal ate a condicao valer (ate ~5 s). */
	static void esperar(Callable<Boolean> condicao) throws Exception {
		for (int i = 0; i < 500 && !condicao.call(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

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

	static SQLiteDatabase banco(String nome) {
		return SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getDatabasePath(nome).getPath(),
				null, SQLiteDatabase.OPEN_READWRITE);
	}

	/** Espera o ultimo dialogo aberto que tenha a view com esse id. */
	static Dialog dialogoCom(int id) throws Exception {
		esperar(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& ShadowDialog.getLatestDialog().findViewById(id) != null);
		return ShadowDialog.getLatestDialog();
	}

	/** Play no menu, o nome no dialogo e Jogar: devolve o pedido da tela do jogo. */
	static Intent jogar(MainActivity menu, String nome) throws Exception {
		menu.findViewById(R.id.BtnPlay).performClick();
		Dialog dialogo = dialogoCom(R.id.etValor);
		((EditText) dialogo.findViewById(R.id.etValor)).setText(nome);
		dialogo.findViewById(R.id.btn_Confirmar).performClick();
		Intent[] iniciada = new Intent[1];
		esperar(() -> (iniciada[0] = shadowOf(menu).getNextStartedActivity()) != null);
		return iniciada[0];
	}

	static ActivityController<JogoQuizActivity> jogo(String nome) throws Exception {
		MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
		return Robolectric.buildActivity(JogoQuizActivity.class, jogar(menu, nome)).setup();
	}

}
