/*
 * Starts the launcher activity under Robolectric and prints what the first screen shows: the
 * welcome text, the checked button of the language and sex groups, and the captions of the four
 * menu buttons. It asserts nothing, so it fails only when a view is missing or a group has no
 * checked button.
 */
package br.com.evvonex.bibliaquiz;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Inicia o app como o Android faz (a atividade do launcher, pelo manifesto) e imprime o que a
 * primeira tela mostra. Rodar: ver o README.
 */
@RunWith(RobolectricTestRunner.class)
public class IniciarApp {

	@Test
	public void iniciar() throws Exception {
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("br.com.evvonex.bibliaquiz");
		// The class comes from the launcher intent's component, so whichever activity the manifest
		// marks is built, and setup takes it through create, start and resume.
		Activity tela = Robolectric.buildActivity(
				Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher)
				.setup().get();
		System.out.println(((TextView) tela.findViewById(R.id.txtTotalPerguntas)).getText());
		for (int grupo : new int[] { R.id.rgLingua, R.id.rgmasc_fem }) {
			int marcado = ((RadioGroup) tela.findViewById(grupo)).getCheckedRadioButtonId();
			System.out.println("(x) " + ((RadioButton) tela.findViewById(marcado)).getText());
		}
		for (int botao : new int[] { R.id.BtnPlay, R.id.BtnRanking, R.id.BtnOption, R.id.btnSairPontos }) {
			System.out.println("[" + ((Button) tela.findViewById(botao)).getText() + "]");
		}
	}

}
