package com.telvovel.ms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.fenvanor.ui.home.HomeActivity;
import com.telvovel.ms.util.UserRepository;

import org.junit.Test;

public class LoginActivityTest extends AppTest {

    @Test
    public void launcherShowsTheLogInScreenWithItsInjectedParts() {
        LoginActivity login = Screens.launch();

        assertTrue(Screens.texts(login).containsAll(java.util.List.of(
                "Version 4.5.4", "Email", "Password", "Log in", "Forgot password?", "Create account")));
        assertNotNull(login.appDatabase);
        assertNotNull(login.repo);
    }

    @Test
    public void logInOpensHomeAndStoresTheUser() {
        Activity home = Screens.logIn("seed.patient@mail.example", "seed-pass-1");

        assertTrue(home instanceof HomeActivity);
        assertEquals(Integer.valueOf(1), UserRepository.getUserId(home));
    }
}
