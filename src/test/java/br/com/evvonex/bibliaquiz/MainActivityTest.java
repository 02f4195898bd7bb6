/*
 * Checks the start menu: the language and sex defaults and their persistence, the name dialog and
 * the score row written when a match begins, play through an open Facebook session, the exit
 * dialogs, the store link, the about box, the rating prompt, and the replacement of an outdated
 * questions file. Each test resets the shared statics first, and score rows are read straight from
 * the database file the app writes.
 */
package br.com.evvonex.bibliaquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.facebook.Session;
import com.facebook.widget.ProfilePictureView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Before
	public void antes() {
		Telas.limpar();
	}

	private MainActivity iniciar() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private static String texto(MainActivity menu, int id) {
		return ((TextView) menu.findViewById(id)).getText().toString();
	}

	/**
	 * All score rows, by ascending _id.
	 */
	private static Cursor placar() {
		return Telas.banco("tbibliaplacar.db").rawQuery("SELECT _id, nome, pontos FROM placar ORDER BY _id", null);
	}

	@Test
	public void primeiroInicioEmPortuguesComUmSexoMarcado() {
		MainActivity menu = iniciar();
		assertEquals("Olá, bem vindo ao jogo Biblia Quiz Lumora.", texto(menu, R.id.txtTotalPerguntas));
		assertTrue(((RadioButton) menu.findViewById(R.id.rbPortugues)).isChecked());
		assertTrue(((RadioButton) menu.findViewById(R.id.rb_masculino)).isChecked());
		assertEquals("Eu sou menino", texto(menu, R.id.rb_masculino));
	}

	/**
	 * Checking English changes the screen texts at once, and a fresh menu reads the choice back,
	 * with the English welcome shown and the English button checked.
	 */
	@Test
	public void linguaEscolhidaValeNoProximoInicio() {
		MainActivity menu = iniciar();
		menu.findViewById(R.id.rbIngles).performClick();
		assertEquals("Hello, welcome to the Bible Quiz Game Lumora.", texto(menu, R.id.txtTotalPerguntas));
		assertEquals("I am girl", texto(menu, R.id.rb_feminino));

		MainActivity novo = iniciar();
		assertEquals("Hello, welcome to the Bible Quiz Game Lumora.", texto(novo, R.id.txtTotalPerguntas));
		assertTrue(((RadioButton) novo.findViewById(R.id.rbIngles)).isChecked());
	}

	/**
	 * Confirming the name inserts a row with 0 points and keeps its _id in retornaid for the game
	 * to update. With nothing else touched, sex is "M" and the language index is 0.
	 */
	@Test
	public void jogarComNomeDigitadoGravaLinhaEProximoDialogoTrazONome() throws Exception {
		MainActivity menu = iniciar();
		Intent jogo = Telas.jogar(menu, "Ana Lima");

		assertEquals(JogoQuizActivity.class.getName(), jogo.getComponent().getClassName());
		Cursor c = placar();
		assertTrue(c.moveToFirst());
		assertEquals("Ana Lima", c.getString(1));
		assertEquals(0, c.getInt(2));
		assertEquals(c.getInt(0), MainActivity.retornaid);
		assertEquals("M", MainActivity.sexo);
		assertEquals(0, MainActivity.Linguagem);

		// O dialogo seguinte traz o nome antes do " - " que a partida gravada acrescenta
		Telas.banco("tbibliaplacar.db").execSQL("UPDATE placar SET nome = 'Ana Lima - Data/Hora: 01/01/2026-10:00'");
		Telas.clicar(menu.findViewById(R.id.BtnPlay));
		Dialog dialogo = ShadowDialog.getLatestDialog();
		assertEquals("Ana Lima", ((EditText) dialogo.findViewById(R.id.etValor)).getText().toString());

		// Cancelar fecha o dialogo sem gravar
		dialogo.findViewById(R.id.btn_Cancelar).performClick();
		assertFalse(dialogo.isShowing());
		assertEquals(1, placar().getCount());
	}

	/**
	 * A session opened before the menu starts makes the menu take the player name and picture id
	 * from it. With the session open, Play skips the name dialog and starts the game with the name
	 * in the player extra.
	 */
	@Test
	public void sessaoDoFacebookAbertaJogaComONomeDoPerfilEFechadaLimpa() throws Exception {
		Session sessao = Session.abrirParaUsuario("42", "Carlos Souza");
		ActivityController<MainActivity> controle = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity menu = controle.get();
		assertEquals("Carlos Souza", MainActivity.jogador);
		assertTrue(MainActivity.logado);
		assertEquals("42", ((ProfilePictureView) menu.findViewById(R.id.fbImage)).getProfileId());

		// A linha nova comeca com 0 pontos, mesmo depois da partida de outro jogador
		Telas.banco("tbibliaplacar.db").execSQL("INSERT INTO placar (nome, pontos) VALUES ('Ana - Data/Hora: 01/01/2026-10:00', 900)");
		Telas.clicar(menu.findViewById(R.id.BtnPlay));
		Intent jogo = shadowOf(menu).getNextStartedActivity();
		assertEquals(JogoQuizActivity.class.getName(), jogo.getComponent().getClassName());
		assertEquals("Carlos Souza", jogo.getStringExtra("player"));
		Cursor c = placar();
		// The new row comes last, with 0 points, and its _id becomes retornaid.
		assertTrue(c.moveToLast());
		assertEquals("Carlos Souza", c.getString(1));
		assertEquals(0, c.getInt(2));
		assertEquals(c.getInt(0), MainActivity.retornaid);

		// The menu notices the closed session only when it resumes, and it then clears the logged
		// flag, the name and the picture id.
		sessao.fechar();
		controle.pause().resume();
		assertFalse(MainActivity.logado);
		assertNull(MainActivity.jogador);
		assertNull(((ProfilePictureView) menu.findViewById(R.id.fbImage)).getProfileId());
	}

	/**
	 * The back key and the exit button both show the CustomDialog. Cancel closes it and the menu
	 * stays; OK finishes the menu. The toast follows OK when no interstitial is shown, and
	 * AdService.showInterstitial here always returns false.
	 */
	@Test
	public void sairPerguntaAntesESimFecha() throws Exception {
		MainActivity menu = iniciar();
		menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Dialog dialogo = ShadowDialog.getLatestDialog();
		assertTrue(dialogo instanceof CustomDialog);
		dialogo.findViewById(R.id.CancelButton).performClick();
		assertFalse(dialogo.isShowing());
		assertFalse(menu.isFinishing());

		Telas.clicar(menu.findViewById(R.id.btnSairPontos));
		dialogo = ShadowDialog.getLatestDialog();
		assertEquals("Não", ((TextView) dialogo.findViewById(R.id.CancelButton)).getText().toString());
		dialogo.findViewById(R.id.OkButton).performClick();
		assertTrue(menu.isFinishing());
		assertEquals("Not showing, no internet connection?", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * The options button opens another app's store page through a market URI with ACTION_VIEW.
	 */
	@Test
	public void maisJogosAbreALojaDoOutroApp() throws Exception {
		MainActivity menu = iniciar();
		Telas.clicar(menu.findViewById(R.id.BtnOption));
		Intent loja = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, loja.getAction());
		assertEquals("market://details?id=br.com.evvonex.bibletrivia", loja.getDataString());
	}

	@Test
	public void sobreMostraAVersao() {
		MainActivity menu = iniciar();
		// onOptionsItemSelected returns true for the about item and shows an alert whose message
		// starts with the version.
		assertTrue(menu.onOptionsItemSelected(new RoboMenuItem(R.id.menu_sobre)));
		AlertDialog sobre = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(sobre.isShowing());
		assertTrue(shadowOf(sobre).getMessage().toString().startsWith("Version: 2.6"));
	}

	/**
	 * Launch count starts at 6, and each start adds 1. The first start reaches 7 with a
	 * first-launch date two days old and shows nothing. The second reaches 8 with today's date and
	 * shows nothing. The third reaches 9 with the old date again and shows the prompt, so it takes
	 * both the count and the elapsed day.
	 */
	@Test
	public void avaliacaoSoAPartirDaOitavaVezDepoisDeUmDia() {
		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("rate_app", Context.MODE_PRIVATE);
		long doisDiasAtras = System.currentTimeMillis() - 2 * 24 * 60 * 60 * 1000L;
		prefs.edit().putLong("launch_count", 6).putLong("date_first_launch", doisDiasAtras).commit();
		iniciar();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		prefs.edit().putLong("date_first_launch", System.currentTimeMillis()).commit();
		iniciar();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		prefs.edit().putLong("date_first_launch", doisDiasAtras).commit();
		iniciar();
		AlertDialog avaliar = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(avaliar.isShowing());
		assertEquals("Avaliar", avaliar.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		assertEquals(9, prefs.getLong("launch_count", 0));
	}

	/**
	 * Marking the copied questions file as version 8 and emptying it makes the next start replace
	 * it with the file shipped in the app, which carries version 9 and 48 questions.
	 */
	@Test
	public void arquivoDePerguntasAntigoETrocadoPeloQueVemNoApp() {
		iniciar();
		SQLiteDatabase antigo = Telas.banco("tbiblia_v26.db");
		antigo.execSQL("UPDATE controleversao SET versao = 8");
		antigo.execSQL("DELETE FROM jogo");
		antigo.close();

		iniciar();
		SQLiteDatabase novo = Telas.banco("tbiblia_v26.db");
		Cursor versao = novo.rawQuery("SELECT versao FROM controleversao", null);
		assertTrue(versao.moveToFirst());
		assertEquals(9, versao.getInt(0));
		assertEquals(48, novo.rawQuery("SELECT _id FROM jogo", null).getCount());
	}

}
