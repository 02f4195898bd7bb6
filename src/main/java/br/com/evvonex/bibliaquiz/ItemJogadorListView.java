/*
 * Holds one leaderboard row for AdapterJogadoresListView: the player name shown as text, the point
 * total, and a drawable resource id for the star icon.
 */
package br.com.evvonex.bibliaquiz;

public class ItemJogadorListView {

	private String texto;
	private int pontos;
	private int iconeEstrela;
	
    /**
     * The no-argument form leaves the text null and both numbers at 0.
     */
    public ItemJogadorListView() {}

    public ItemJogadorListView(String texto, int pontos, int iconeEstrela) {
        super();
        this.texto = texto;
        this.pontos = pontos;
        this.iconeEstrela = iconeEstrela;
    }

    public String getTexto() {
        return texto;
    }

    public void setTexto(String texto) {
        this.texto = texto;
    }
    
    public int getPontos() {
    	return pontos;
    }
    
    public void setPontos(int pontos){
    	this.pontos = pontos;
    }
    
    public int getIconeEstrela() {
        return iconeEstrela;
    }

    public void setIconeEstrela(int iconeEstrela) {
        this.iconeEstrela = iconeEstrela;
    }
	
}//public class ItemJogadorListView
