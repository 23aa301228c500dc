/*
 * Pairs an Address with a Product, and these are the outer class's only two fields. Product and
 * Trader are static nested types with public fields and no accessors, so callers read and write
 * their fields directly. Every class here implements Serializable.
 */
package cn.qualator.app.model.bean;

import java.io.Serializable;
import java.util.List;

public class SnapshotInfo implements Serializable {
    public static class Product implements Serializable {
        public String birthdate;
        public int body;
        public int category_id;
        public String category_name;
        public String created_at;
        public String desc;
        public Vaccine external_deworm;
        public String father_photo;
        public int id;
        public Vaccine inner_deworm;
        public boolean is_fine;
        public boolean is_recommend;
        /**
         * The coordinates are strings, so they must be parsed before any numeric use.
         */
        public String latitude;
        public String longitude;
        public String mother_photo;
        public List<String> photos;
        /**
         * The price is a binary double, so sums can show rounding error; for example, 0.1 + 0.2
         * gives 0.30000000000000004.
         */
        public double price;
        public int rabies_vaccine;
        public String remarks;
        public int reported_count;
        public String send_address;
        public int sex;
        public int shipping_method;
        public int status;
        public int sterilization;
        public String title;
        public String updated_at;
        public int user_id;
        /**
         * vaccination and vaccination_photos are separate lists, and nothing here ties their
         * positions to each other.
         */
        public List<Vaccine> vaccination;
        public List<String> vaccination_photos;
        public String video;
    }

    /**
     * Static nested type holding user profile fields as public members, with no accessors.
     */
    public static class Trader implements Serializable {
        public int age;
        public String apple_user_id;
        public String avatar;
        public int baseuser_ptr_id;
        public int certification_type;
        public String created_at;
        public String date_joined;
        public String desc;
        public String email;
        public String emergency_contact;
        public String first_name;
        public int gender;
        public int id;
        public String id_number;
        public boolean is_deleted;
        public boolean is_expert;
        public boolean is_real_name;
        public boolean is_superuser;
        public String last_login;
        public String last_name;
        public String mini_openid;
        public String mobile;
        public String name;
        public String nickname;
        public String openid;
        public String qq_openid;
        public String recently_login_at;
        public String region;
        public String updated_at;
        public String username;
    }

    private Address address;
    private Product product;

    public Address getAddress() {
        return this.address;
    }

    public Product getProduct() {
        return this.product;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setProduct(Product product) {
        this.product = product;
    }
}
