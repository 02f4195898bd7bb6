/*
 * Checks the ranking screen as opened from the menu's Ranking button, over a score file seeded
 * with values on both sides of each star band. It covers which rows are listed, in what order and
 * with which star image, plus the item toast and both ways out.
 */
package br.com.evvonex.bibliaquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ListagemPlacarJogadoresActivityTest {

	private ListagemPlacarJogadoresActivity ranking;

	/** Placares nas bordas das faixas de estrelas, mais baixos e um zerado; o Ranking do menu abre a lista. */
	@Before
	public void antes() throws Exception {
		Telas.limpar();
		MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
		SQLiteDatabase placar = Telas.banco("tbibliaplacar.db");
		// Seventeen rows. The zero is left out, and only fifteen of the other sixteen fit, so 100
		// is the one dropped.
		int[] pontos = { 0, 100, 200, 300, 400, 500, 600, 699, 700, 2500, 2501, 4800, 4801, 7000, 7001, 15000, 15001 };
		for (int p : pontos) {
			placar.execSQL("INSERT INTO placar (nome, pontos) VALUES (?, ?)", new Object[] { "Jogador " + p, p });
		}
		Telas.clicar(menu.findViewById(R.id.BtnRanking));
		ranking = Robolectric.buildActivity(ListagemPlacarJogadoresActivity.class,
				shadowOf(menu).getNextStartedActivity()).setup().get();
	}

	@Test
	public void osQuinzeMelhoresAcimaDeZeroComAEstrelaDaFaixa() {
		ListView lista = (ListView) ranking.findViewById(R.id.listjogadores);
		int[] pontos = { 15001, 15000, 7001, 7000, 4801, 4800, 2501, 2500, 700, 699, 600, 500, 400, 300, 200 };
		// The bands as the rows show them: above 15000 gives five stars, 7001 to 15000 four, 4801
		// to 7000 three, 2501 to 4800 two, 700 to 2500 one, and 699 and below none. Rows past the
		// tenth reuse the last entry through Math.min.
		int[] estrelas = { R.drawable.estrelas5, R.drawable.estrelas4, R.drawable.estrelas4, R.drawable.estrelas3,
				R.drawable.estrelas3, R.drawable.estrelas2, R.drawable.estrelas2, R.drawable.estrelas1,
				R.drawable.estrelas1, R.drawable.estrelas0 };
		assertEquals(15, lista.getAdapter().getCount());
		for (int i = 0; i < pontos.length; i++) {
			View linha = lista.getAdapter().getView(i, null, lista);
			assertEquals("Jogador " + pontos[i], ((TextView) linha.findViewById(R.id.txtNome)).getText().toString());
			assertEquals(String.valueOf(pontos[i]), ((TextView) linha.findViewById(R.id.txtPontos)).getText().toString());
			ImageView imagem = (ImageView) linha.findViewById(R.id.imgEstrelas);
			assertEquals(estrelas[Math.min(i, 9)], shadowOf(imagem.getDrawable()).getCreatedFromResId());
		}

		// Position 2 holds 7001, so that name goes into the toast.
		shadowOf(lista).performItemClick(2);
		assertEquals("Você Clicou em: Jogador 7001", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void fecharEVoltarSaem() throws Exception {
		Telas.clicar(ranking.findViewById(R.id.btnClose));
		assertTrue(ranking.isFinishing());

		// Built without the menu's intent, this screen still closes on the back key.
		ListagemPlacarJogadoresActivity outra = Robolectric.buildActivity(ListagemPlacarJogadoresActivity.class).setup().get();
		outra.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(outra.isFinishing());
	}

}
