/*
 * Drives the quiz screen, started from the menu for "Ana", and checks its rules: question
 * language, scoring, lives, stars, the skip and bomb helpers, music, and both ways a match ends.
 * Clicks go through Telas.clicar so that work from background threads lands before the asserts.
 * The question on screen is looked up in the database to learn its right answer.
 */
package br.com.evvonex.bibliaquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class JogoQuizActivityTest {

	private ActivityController<JogoQuizActivity> controle;
	private JogoQuizActivity jogo;

	@Before
	public void antes() throws Exception {
		Telas.limpar();
		controle = Telas.jogo("Ana");
		jogo = controle.get();
	}

	private String texto(int id) {
		return ((TextView) jogo.findViewById(id)).getText().toString();
	}

	private Cursor perguntaNaTela() {
		return Telas.perguntaNaTela(jogo);
	}

	private void clicar(int id) throws Exception {
		Telas.clicar(jogo.findViewById(id));
	}

	/**
	 * Picks a button from the correct index (1 to 3). A right answer uses index correct - 1 and a
	 * wrong one uses correct % 3, and the two never match. For correct = 3 the right button is
	 * RESPOSTAS[2] and the wrong one is RESPOSTAS[0]; for correct = 1 they are RESPOSTAS[0] and
	 * RESPOSTAS[1].
	 */
	private void responder(boolean certa) throws Exception {
		int correta = perguntaNaTela().getInt(0);
		clicar(Telas.RESPOSTAS[certa ? correta - 1 : correta % 3]);
	}

	/**
	 * Resource id of the drawable the view's background was built from, read through the
	 * Robolectric shadow to tell lit buttons from unlit ones.
	 */
	private int fundo(int id) {
		return shadowOf(jogo.findViewById(id).getBackground()).getCreatedFromResId();
	}

	@Test
	public void perguntaNaLinguaEscolhida() throws Exception {
		assertEquals("Português", perguntaNaTela().getString(2));
		assertEquals("Total de Perguntas: 8", texto(R.id.txtTotalPerguntas));
		assertEquals("Ana", texto(R.id.txtNomeJogador));

		// A second menu with Italian checked shows that the menu's language choice reaches the
		// next game, in both the question drawn and the score label.
		MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
		menu.findViewById(R.id.rbItalia).performClick();
		jogo = Robolectric.buildActivity(JogoQuizActivity.class, Telas.jogar(menu, "Bia")).setup().get();
		assertEquals("Italia", perguntaNaTela().getString(2));
		assertEquals("Punteggio: ", texto(R.id.txtPlacarJogo));
	}

	@Test
	public void acertoSoma100EMostraAReferenciaErroCustaUmaVida() throws Exception {
		String referencia = perguntaNaTela().getString(1);
		responder(true);
		assertEquals("100", texto(R.id.txtMeusPontos));
		assertEquals("Referencia bíblica: " + referencia, texto(R.id.txtReferencia));
		assertTrue(shadowOf(JogoQuizActivity.vsm.soundPool).wasResourcePlayed(R.raw.ok));
		assertTrue(jogo.findViewById(R.id.btn_Continue).isEnabled());
		assertFalse(jogo.findViewById(R.id.btn_resposta1).isEnabled());

		clicar(R.id.btn_Continue);
		assertTrue(shadowOf(JogoQuizActivity.vsm.soundPool).wasResourcePlayed(R.raw.virapagina));
		assertEquals("", texto(R.id.txtReferencia));
		// A wrong answer keeps the 100 points and takes one of the five lives.
		responder(false);
		assertEquals("100", texto(R.id.txtMeusPontos));
		assertEquals("4", texto(R.id.txtvida));
		assertTrue(shadowOf(JogoQuizActivity.vsm.soundPool).wasResourcePlayed(R.raw.erro));
	}

	@Test
	public void seteAcertosAcendemAPrimeiraEstrela() throws Exception {
		// Seven right answers, with Continue only between them, so the screen is checked while the
		// seventh answer is still shown. 7 × 100 = 700 points lights the first star.
		for (int i = 0; i < 7; i++) {
			assertEquals(R.drawable.button, fundo(R.id.btn_resposta1));
			responder(true);
			if (i < 6) {
				clicar(R.id.btn_Continue);
			}
		}
		assertEquals("700", texto(R.id.txtMeusPontos));
		assertEquals(R.drawable.estrela, fundo(R.id.estrela1));
		assertEquals("Parabéns. Você conquistou uma estrela. Continue assim.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void saltarEDetonarContamEEsgotam() throws Exception {
		// The bomb hides the answer at index (correct + 1) % 3, which is always a wrong one: for
		// correct = 1 it hides RESPOSTAS[2]. Its counter drops to 2, and a second press on the
		// same question changes nothing.
		int correta = perguntaNaTela().getInt(0);
		clicar(R.id.btn_detonar);
		assertEquals("2", texto(R.id.txtdetonar));
		int escondida = Telas.RESPOSTAS[(correta + 1) % 3];
		assertEquals(View.INVISIBLE, jogo.findViewById(escondida).getVisibility());
		assertTrue(shadowOf(JogoQuizActivity.vsm.soundPool).wasResourcePlayed(R.raw.ton));
		clicar(R.id.btn_detonar);
		assertEquals("2", texto(R.id.txtdetonar));

		// Saltar traz outra pergunta, com as tres respostas e o detonar livre de novo
		String antes = texto(R.id.txtPergunta);
		// Skipping drops its own counter to 1, draws a different question, shows all three answers
		// again and lets the bomb work once more.
		clicar(R.id.btn_saltar);
		assertEquals("1", texto(R.id.txtsaltar));
		assertFalse(antes.equals(texto(R.id.txtPergunta)));
		assertEquals(View.VISIBLE, jogo.findViewById(escondida).getVisibility());
		assertTrue(shadowOf(JogoQuizActivity.vsm.soundPool).wasResourcePlayed(R.raw.saltar));
		clicar(R.id.btn_detonar);
		assertEquals("1", texto(R.id.txtdetonar));

		responder(true);
		clicar(R.id.btn_Continue);
		clicar(R.id.btn_detonar);
		assertEquals("0", texto(R.id.txtdetonar));
		assertEquals(R.drawable.btn_notdetonar, fundo(R.id.btn_detonar));
		clicar(R.id.btn_saltar);
		assertEquals("0", texto(R.id.txtsaltar));
		assertEquals(R.drawable.btn_notsaltar, fundo(R.id.btn_saltar));
	}

	@Test
	public void musicaLigaDesligaEPausaComATela() throws Exception {
		Field campo = JogoQuizActivity.class.getDeclaredField("temaAbertura");
		campo.setAccessible(true);
		MediaPlayer tema = (MediaPlayer) campo.get(jogo);
		// Music starts off. Each press of btn6 toggles it and swaps the icon; pausing the screen
		// stops a playing theme, and resuming starts it again.
		assertEquals(R.drawable.botaonotsound, fundo(R.id.btn6));
		clicar(R.id.btn6);
		assertEquals(R.drawable.botaosound, fundo(R.id.btn6));
		assertTrue(tema.isPlaying());
		assertTrue(tema.isLooping());

		controle.pause();
		assertFalse(tema.isPlaying());
		controle.resume();
		assertTrue(tema.isPlaying());

		clicar(R.id.btn6);
		assertEquals(R.drawable.botaonotsound, fundo(R.id.btn6));
		assertFalse(tema.isPlaying());
	}

	/**
	 * The player's row in the score file, found by the _id the menu stored in retornaid when the
	 * match began. It fails if that row is missing.
	 */
	private Cursor linhaDoJogador() {
		Cursor c = Telas.banco("tbibliaplacar.db").rawQuery("SELECT nome, pontos FROM placar WHERE _id = ?",
				new String[] { String.valueOf(MainActivity.retornaid) });
		assertTrue(c.moveToFirst());
		return c;
	}

	@Test
	public void semVidasContinuarGravaOsPontosEAbreOPlacar() throws Exception {
		// One right answer, then five wrong ones take the lives from 5 to 0, and the Continue
		// after that ends the match. The name gains a dd/mm/yyyy-hh:mm stamp, the 100 points are
		// written, the score screen opens, and the static match points go back to 0.
		responder(true);
		for (int vidas = 5; vidas > 0; vidas--) {
			clicar(R.id.btn_Continue);
			responder(false);
		}
		assertEquals("0", texto(R.id.txtvida));
		clicar(R.id.btn_Continue);

		Cursor linha = linhaDoJogador();
		assertTrue(linha.getString(0).matches("Ana - Data/Hora: \\d\\d/\\d\\d/\\d{4}-\\d\\d:\\d\\d"));
		assertEquals(100, linha.getInt(1));
		Intent placar = shadowOf(jogo).getNextStartedActivity();
		assertEquals(PontosActivity.class.getName(), placar.getComponent().getClassName());
		assertTrue(jogo.isFinishing());
		assertEquals(0, JogoQuizActivity.pontosJogo);
	}

	@Test
	public void sairPerguntaAntesESimGravaESai() throws Exception {
		// Quitting asks first. Cancel keeps the match going; OK writes the row and closes the
		// screen without opening the score screen.
		clicar(R.id.btnSairPontos);
		Dialog dialogo = ShadowDialog.getLatestDialog();
		assertEquals("Olá Ana Deseja desistir do jogo?", ((TextView) dialogo.findViewById(R.id.txtMensagem)).getText().toString());
		dialogo.findViewById(R.id.CancelButton).performClick();
		assertFalse(jogo.isFinishing());

		clicar(R.id.btnSairPontos);
		ShadowDialog.getLatestDialog().findViewById(R.id.OkButton).performClick();
		assertTrue(linhaDoJogador().getString(0).startsWith("Ana - Data/Hora: "));
		assertTrue(jogo.isFinishing());
		assertNull(shadowOf(jogo).getNextStartedActivity());
	}

}
