/*
 * Holds a student user's profile: id, avatar, nickname, mobile, classmate value, ink, unique user
 * number, level id, and membership level with its name. It also holds nested SignIn, Level and
 * LevelRaw objects. Every field is read-only, and the nested ones stay null when the data omits
 * them.
 */
package com.obleto.app.android.entity;

public class StudentDto {


    private String id;
    private String avatar;
    private String nickname;
    private String mobile;
    private int classmate;
    private SignIn signIn;
    private int levelId;
    /**
     * cardLevel is the numeric code, and cardLevelName carries its label as sent.
     */
    private int cardLevel; //会员等级
    private String cardLevelName;
    private int ink;
    private String userUniqueId; //用户号
    private Level level;
    private LevelRaw levelRaw;

    public String getUserUniqueId() {
        return userUniqueId;
    }

    public Level getLevel() {
        return level;
    }

    public LevelRaw getLevelRaw() {
        return levelRaw;
    }

    public String getCardLevelName() {
        return cardLevelName;
    }

    public int getCardLevel() {
        return cardLevel;
    }

    public int getInk() {
        return ink;
    }

    public int getLevelId() {
        return levelId;
    }

    public SignIn getSignIn() {
        return signIn;
    }

    public String getNickname() {
        return nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public int getClassmate() {
        return classmate;
    }

    public String getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }
}
