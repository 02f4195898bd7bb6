/*
 * Mutable holder for one quiz question. Each field is filled by its own setter and read back by
 * its getter, with no checks and no defaults beyond Java's zero and null. Level, ja_foi and ligua
 * have setters but no getters, so only the id, the question, the answers, the correct index and
 * the reference can be read back from an instance.
 */
package br.com.evvonex.bibliaquiz;

/**
 * Uma linha da tabela jogo: a pergunta, as tres respostas, qual delas e a correta (1 a 3) e a
 * referencia biblica. DataBaseHelper.sorteiaPergunta preenche os campos na ordem das colunas.
 */
public class BibliaPojo {

	private long id;
	private String pergunta;
	private String resposta1;
	private String resposta2;
	private String resposta3;
	/**
	 * Kept as the 1-based position. The tests turn it into a button with RESPOSTAS[value - 1], so
	 * a value of 2 selects btn_resposta2.
	 */
	private int resposta_correta;
	private int nivel;
	private String ja_foi;
	private String ligua;
	private String referencia_biblica;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getPergunta() {
		return pergunta;
	}

	public void setPergunta(String pergunta) {
		this.pergunta = pergunta;
	}

	public String getResposta1() {
		return resposta1;
	}

	public void setResposta1(String resposta1) {
		this.resposta1 = resposta1;
	}

	public String getResposta2() {
		return resposta2;
	}

	public void setResposta2(String resposta2) {
		this.resposta2 = resposta2;
	}

	public String getResposta3() {
		return resposta3;
	}

	public void setResposta3(String resposta3) {
		this.resposta3 = resposta3;
	}

	public int getResposta_correta() {
		return resposta_correta;
	}

	public void setResposta_correta(int resposta_correta) {
		this.resposta_correta = resposta_correta;
	}

	public void setNivel(int nivel) {
		this.nivel = nivel;
	}

	public void setJa_foi(String ja_foi) {
		this.ja_foi = ja_foi;
	}

	public void setLigua(String ligua) {
		this.ligua = ligua;
	}

	public String getReferencia_biblica() {
		return referencia_biblica;
	}

	public void setReferencia_biblica(String referencia_biblica) {
		this.referencia_biblica = referencia_biblica;
	}

}//public class BibliaPojo
