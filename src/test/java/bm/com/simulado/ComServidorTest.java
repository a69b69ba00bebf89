/*
 * Gives each server-backed screen test its own ServidorSimulado, built from new Conect().Senha()
 * and pointed to with aponta() before the local database exists, then stopped after the test, so
 * accounts and codes never carry over between tests.
 */
package bm.com.simulado;

import org.junit.After;
import org.junit.Before;

import java.io.IOException;

import bm.com.simulado.Controller.Conect;
import bm.com.simulado.Sql.BD;
import servidor.ServidorSimulado;

/** Screen tests that talk to the server stand-in, started on 127.0.0.1 before each test. */
public abstract class ComServidorTest extends AppTest {
    protected ServidorSimulado servidor;

    @Before
    public void sobeServidor() throws IOException {
        servidor = new ServidorSimulado(new Conect().Senha());
        servidor.aponta();
        // The home screen creates the local database before any screen's background task opens it.
        new BD(app());
    }

    @After
    public void paraServidor() {
        servidor.para();
    }
}
