/*
 * Checks the points screen against the intent a real match produces, so the summary text and the
 * score come from the game itself. It covers the summary text, the share button shown only with an
 * open Facebook session, sharing through a chooser, and both ways out.
 */
package br.com.evvonex.bibliaquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.facebook.Session;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PontosActivityTest {

	private Intent placar;

	/** Uma partida de "Ana" com um acerto, encerrada pelo Sim do sair: o pedido da tela de pontos. */
	@Before
	public void antes() throws Exception {
		Telas.limpar();
		JogoQuizActivity jogo = Telas.jogo("Ana").get();
		// Clicks the button at the right answer's index, which is worth 100 points.
		Telas.clicar(jogo.findViewById(Telas.RESPOSTAS[Telas.perguntaNaTela(jogo).getInt(0) - 1]));
		Telas.clicar(jogo.findViewById(R.id.btnSairPontos));
		ShadowDialog.getLatestDialog().findViewById(R.id.OkButton).performClick();
		placar = shadowOf(jogo).getNextStartedActivity();
	}

	@Test
	public void textoDosPontosSemSessaoNaoCompartilha() throws Exception {
		// Without a session the share button is invisible, and the exit button finishes the
		// screen.
		PontosActivity pontos = Robolectric.buildActivity(PontosActivity.class, placar).setup().get();
		assertEquals("Ana Jogou o (THE BIBLE GAME) e conseguiu: 100 pontos no jogo.",
				((TextView) pontos.findViewById(R.id.txtMeusPontos)).getText().toString());
		assertEquals(View.INVISIBLE, pontos.findViewById(R.id.btnFaceBook).getVisibility());

		Telas.clicar(pontos.findViewById(R.id.btnSairPontos));
		assertTrue(pontos.isFinishing());
	}

	@Test
	public void comSessaoCompartilhaPeloSeletorEVoltarFecha() throws Exception {
		// With a session the button shows. Pressing it starts a chooser that wraps a send intent
		// whose text is the summary followed by an invitation, and then the screen finishes.
		Session.abrirParaUsuario("7", "Ana Lima");
		PontosActivity pontos = Robolectric.buildActivity(PontosActivity.class, placar).setup().get();
		assertEquals(View.VISIBLE, pontos.findViewById(R.id.btnFaceBook).getVisibility());

		Telas.clicar(pontos.findViewById(R.id.btnFaceBook));
		Intent seletor = shadowOf(pontos).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, seletor.getAction());
		Intent envio = seletor.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(envio.getStringExtra(Intent.EXTRA_TEXT).startsWith(
				"Ana Jogou o (THE BIBLE GAME) e conseguiu: 100 pontos no jogo..\nVenha desafiar"));
		assertTrue(pontos.isFinishing());

		// A second instance built from the same intent closes on the back key.
		PontosActivity outra = Robolectric.buildActivity(PontosActivity.class, placar).setup().get();
		outra.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(outra.isFinishing());
	}

}
