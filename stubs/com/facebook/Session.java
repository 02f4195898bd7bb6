// Substituto da sessao de login do Facebook SDK 3 (stubs/, ver README): nenhum servico do Facebook
// e alcancado daqui. Nao ha sessao ativa ate que a chamada de um teste abra uma para um usuario.
package com.facebook;

import android.app.Activity;

import com.facebook.model.GraphUser;

import java.util.ArrayList;
import java.util.List;

public class Session {

	public interface StatusCallback {
		void call(Session session, SessionState state, Exception exception);
	}

	public static class NewPermissionsRequest {
		public NewPermissionsRequest(Activity activity, List<String> permissions) {
		}
	}

	private static Session ativa;
	final GraphUser usuario;
	private SessionState estado = SessionState.OPENED;
	private final List<String> permissoes = new ArrayList<String>();

	private Session(GraphUser usuario) {
		this.usuario = usuario;
	}

	/** So para testes: abre a sessao ativa para o usuario. */
	public static Session abrirParaUsuario(String id, String nome) {
		ativa = new Session(new GraphUser(id, nome));
		return ativa;
	}

	/** So para testes: fecha esta sessao (ela continua a ativa, fechada). */
	public void fechar() {
		estado = SessionState.CLOSED;
	}

	public static Session getActiveSession() {
		return ativa;
	}

	public boolean isOpened() {
		return estado != SessionState.CLOSED;
	}

	public boolean isClosed() {
		return estado == SessionState.CLOSED;
	}

	public SessionState getState() {
		return estado;
	}

	public List<String> getPermissions() {
		return permissoes;
	}

	/** Nenhum servico concede permissoes aqui: o pedido nao muda nada. */
	public void requestNewPublishPermissions(NewPermissionsRequest request) {
	}
}
