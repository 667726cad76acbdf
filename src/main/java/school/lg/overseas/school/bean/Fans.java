package school.lg.overseas.school.bean;

// Gson data bean (stand-in written from its callers).
public class Fans {
    private String nickname;

    public String getNickname() {
        return nickname;
    }
}
