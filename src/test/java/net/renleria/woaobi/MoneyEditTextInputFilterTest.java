package net.renleria.woaobi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.text.SpannableStringBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The withdraw amount field: at most two decimals, and a leading point becomes "0.". */
@RunWith(RobolectricTestRunner.class)
public class MoneyEditTextInputFilterTest {

    private static CharSequence type(String existing, String typed) {
        SpannableStringBuilder dest = new SpannableStringBuilder(existing);
        return new MoneyEditTextInputFilter().filter(typed, 0, typed.length(), dest, dest.length(), dest.length());
    }

    @Test
    public void amountKeepsAtMostTwoDecimals() {
        assertEquals("0.", type("", "."));
        assertNull(type("12", "3"));
        assertNull(type("12.3", "4"));
        assertEquals("", type("12.34", "5"));
    }
}
