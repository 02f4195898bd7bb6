package br.com.evvonex.bibliaquiz;

/**
 * Uma linha da tabela placar do arquivo de pontos, como DataBaseHelperPlacar.inserirPlacarJogadores
 * a grava.
 */
public class PlacarJogadoresPojo {

	private int _id;
	private String nome;
	private int pontos;

	public PlacarJogadoresPojo(int _id, String nome, int pontos) {
		this._id = _id;
		this.nome = nome;
		this.pontos = pontos;
	}

	public int get_id() {
		return _id;
	}

	public String getNome() {
		return nome;
	}

	public int getPontos() {
		return pontos;
	}

}//public class PlacarJogadoresPojo
