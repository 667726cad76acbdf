/*
 * Carries one user's account data: ids, names, contact details, password, image, token and an int
 * check value. Each private field has a matching getter and setter that store or return it without
 * checks, so an instance holds only what its filler set, and unset String fields read null.
 */
package school.lg.overseas.school.bean;

// Gson data bean (stand-in written from its callers).
public class User {
    private String uid;
    private String username;
    private String nickname;
    private String phone;
    private String email;
    private String password;
    private String image;
    private String token;
    /**
     * The only primitive field, so it reads 0 rather than null when never set; callers can't tell
     * an unset check from a real 0.
     */
    private int check;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getCheck() {
        return check;
    }

    public void setCheck(int check) {
        this.check = check;
    }
}
