/*
 * Stand-in for the exception of the same name in the network client library, which no registry
 * serves. See Proxy.
 */
package br.ufsc.inf.leobr.cliente.exception;

public class NaoConectadoException extends Exception {

    public NaoConectadoException(String mensagem) {
        super(mensagem);
    }
}
