/*
 * Stand-in for the exception of the same name in the network client library, which no registry
 * serves. See Proxy.
 */
package br.ufsc.inf.leobr.cliente.exception;

public class NaoPossivelConectarException extends Exception {

    public NaoPossivelConectarException(String mensagem) {
        super(mensagem);
    }
}
