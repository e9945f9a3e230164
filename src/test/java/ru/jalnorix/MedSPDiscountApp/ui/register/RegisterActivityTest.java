/*
 * Tests signing up a phone from the login screen. Sending the phone starts the registration
 * screen. There the names are typed and the code the backend last sent is entered, which enables
 * the check button. Its click starts the main activity and stores the name, last name first,
 * together with the phone.
 */
package ru.jalnorix.MedSPDiscountApp.ui.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;

import ru.jalnorix.MedSPDiscountApp.BackendTest;
import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.repository.kv.LoginKV;
import ru.jalnorix.MedSPDiscountApp.ui.login.LoginActivity;
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity;

public class RegisterActivityTest extends BackendTest {

    @Test
    public void registerSendsNamesAndSignsIn() {
        String phone = "79005550011";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(context(), LoginActivity.class)).setup().get();
        ((EditText) login.findViewById(R.id.phone_field)).setText(phone);
        login.findViewById(R.id.send_phone_button).performClick();
        // The intent the login screen started is reused to build the registration activity, so
        // whatever extras it carries reach that screen.
        Intent next = nextStartedActivity(login);
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());

        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, next).setup().get();
        ((EditText) register.findViewById(R.id.name_field)).setText("Мария");
        ((EditText) register.findViewById(R.id.second_field)).setText("Петрова");
        ((EditText) register.findViewById(R.id.patronim_field)).setText("Сергеевна");
        // With all names filled in but no code, the button stays disabled.
        assertFalse(register.findViewById(R.id.check_code_button).isEnabled());
        ((EditText) register.findViewById(R.id.code_field)).setText(backend.lastCode(phone));
        assertTrue(register.findViewById(R.id.check_code_button).isEnabled());
        register.findViewById(R.id.check_code_button).performClick();

        assertEquals(MainActivity.class.getName(), nextStartedActivity(register).getComponent().getClassName());
        assertEquals("Петрова Мария", LoginKV.getUserName(context()));
        assertEquals(phone, LoginKV.getPhone(context()));
    }
}
