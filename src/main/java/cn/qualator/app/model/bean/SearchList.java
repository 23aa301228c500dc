/*
 * Groups one search response into four result sections: player pets, merchant pets, merchants and
 * players. Each section is a list paired with its own count field. Players are typed as
 * SearchMerchant, so both people sections share one class.
 */
package cn.qualator.app.model.bean;

import java.util.List;

public class SearchList {

    /**
     * Every list is null until set, so callers must check before reading its size or items.
     */
    private List<SearchPet> player_pets;
    /**
     * Each count is stored separately from its list, and nothing here keeps it equal to the list
     * size. A section can therefore report more hits than its list holds, for example a count of
     * 50 with 10 items loaded.
     */
    private int player_pets_count;
    private List<SearchPet> merchant_pets;
    private int merchant_pets_count;
    private List<SearchMerchant> merchants;
    private int merchants_count;
    private List<SearchMerchant> players;
    private int players_count;

    public List<SearchPet> getMerchant_pets() {
        return merchant_pets;
    }

    public int getMerchant_pets_count() {
        return merchant_pets_count;
    }

    public List<SearchMerchant> getMerchants() {
        return merchants;
    }

    public int getMerchants_count() {
        return merchants_count;
    }

    public List<SearchPet> getPlayer_pets() {
        return player_pets;
    }

    public int getPlayer_pets_count() {
        return player_pets_count;
    }

    public List<SearchMerchant> getPlayers() {
        return players;
    }

    public int getPlayers_count() {
        return players_count;
    }

    public void setMerchant_pets(List<SearchPet> merchant_pets) {
        this.merchant_pets = merchant_pets;
    }

    public void setMerchant_pets_count(int merchant_pets_count) {
        this.merchant_pets_count = merchant_pets_count;
    }

    public void setMerchants(List<SearchMerchant> merchants) {
        this.merchants = merchants;
    }

    public void setMerchants_count(int merchants_count) {
        this.merchants_count = merchants_count;
    }

    public void setPlayer_pets(List<SearchPet> player_pets) {
        this.player_pets = player_pets;
    }

    public void setPlayer_pets_count(int player_pets_count) {
        this.player_pets_count = player_pets_count;
    }

    public void setPlayers(List<SearchMerchant> players) {
        this.players = players;
    }

    public void setPlayers_count(int players_count) {
        this.players_count = players_count;
    }
}
