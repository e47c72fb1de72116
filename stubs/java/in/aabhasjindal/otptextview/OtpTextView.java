package in.aabhasjindal.otptextview;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Stand-in for the OTP entry view library, which no registry here serves: one digit field of up to
 * six digits whose typed code getOTP() returns.
 */
public class OtpTextView extends EditText {

    public OtpTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length is fixed at six in this stub, unlike the library, which takes it from the
        // view's length attribute.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
    }

    public String getOTP() {
        return getText().toString();
    }
}
