/*
 * Plain holder of five ints with one getter and setter each and no checks or derived values; every
 * field stays zero until its setter is called, so a reader sees zeros for anything not yet set.
 */
package model;

/**
 * What the board window shows after a move: both players' funds and squares and the rolled die.
 */
public class DadosInterface {

    /**
     * Package-private, so code in model can also change these without going through the setters.
     */
    int fundos1, fundos2, posicao1, posicao2, dadoSorteado;

    public int getFundos1() {
        return fundos1;
    }

    public void setFundos1(int fundos1) {
        this.fundos1 = fundos1;
    }

    public int getFundos2() {
        return fundos2;
    }

    public void setFundos2(int fundos2) {
        this.fundos2 = fundos2;
    }

    public int getPosicao1() {
        return posicao1;
    }

    public void setPosicao1(int posicao1) {
        this.posicao1 = posicao1;
    }

    public int getPosicao2() {
        return posicao2;
    }

    public void setPosicao2(int posicao2) {
        this.posicao2 = posicao2;
    }

    public int getDadoSorteado() {
        return dadoSorteado;
    }

    public void setDadoSorteado(int dadoSorteado) {
        this.dadoSorteado = dadoSorteado;
    }
}
