package school.lg.overseas.school.bean;

import school.lg.overseas.school.R;

// Gson data bean of one school in a ranking; the medal icon is derived from the rank.
public class RankingSubItemData {
    private String id;
    private String chineseName;
    private String englishName;
    private String image;
    private String ranking;
    private String relationId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChineseName() {
        return chineseName;
    }

    public void setChineseName(String chineseName) {
        this.chineseName = chineseName;
    }

    public String getEnglishName() {
        return englishName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getRanking() {
        return ranking;
    }

    public void setRanking(String ranking) {
        this.ranking = ranking;
    }

    public String getRelationId() {
        return relationId;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    /**
     * The medal shown instead of the rank text for the first three places.
     */
    public int getRankICON() {
        switch (Integer.parseInt(ranking)) {
            case 2:
                return R.mipmap.icon_rank_2;
            case 3:
                return R.mipmap.icon_rank_3;
            default:
                return R.mipmap.icon_rank_1;
        }
    }
}
