package br.com.evvonex.bibliaquiz;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

/**
 * Dialogo de pergunta com a mensagem e os botoes OkButton e CancelButton. Quem o abre poe os textos
 * e as acoes dos botoes.
 */
public class CustomDialog extends Dialog {

	private TextView txtMensagem;

	public CustomDialog(Context context) {
		super(context);
		setContentView(R.layout.dialogo_mensagem);
		txtMensagem = (TextView) findViewById(R.id.txtMensagem);
	}//public CustomDialog(Context context)

	public void setMessage(String mensagem) {
		txtMensagem.setText(mensagem);
	}//public void setMessage(String mensagem)

}//public class CustomDialog extends Dialog
