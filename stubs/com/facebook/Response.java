// Substituto da resposta de uma requisicao do Facebook SDK 3 (stubs/, ver README).
package com.facebook;

public class Response {

	private final String erro;

	Response(String erro) {
		this.erro = erro;
	}

	/** A mensagem de erro, ou null quando a requisicao deu certo. */
	public String getError() {
		return erro;
	}
}
