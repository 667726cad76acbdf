package school.lg.overseas.school.bean;

// Gson data bean (stand-in written from its callers).
public class CodeData {
    private String verificationCode;

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }
}
