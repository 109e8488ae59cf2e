/*
 * Models a reply made of one Head, which carries a status code and message, and a list of Body
 * records, each holding a contact id, contact numbers, name, token and expiration. Every value is
 * a String, so codes and dates are compared as text by whoever reads them. Objects start empty and
 * are filled only through the setters.
 */
package com.quabedor.contacts.model.netbean;

import java.util.ArrayList;

public class HttpResult {

    private Head head;
    private ArrayList<Body> body;


    public Head getHead() {
        return head;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller show up in this
     * result; it is null until setBody runs.
     */
    public ArrayList<Body> getBody() {
        return body;
    }



    public void setHead(Head head) {
        this.head = head;
    }

    public void setBody(ArrayList<Body> body) {
        this.body = body;
    }



    public static class Head {

        /**
         * Kept as text rather than a number, so callers must compare it with equals rather than
         * ==.
         */
        private String statuscode;
        private String statusmsg;

        public String getStatuscode() {
            return statuscode;
        }

        public String getStatusmsg() {
            return statusmsg;
        }

        public void setStatuscode(String statuscode) {
            this.statuscode = statuscode;
        }

        public void setStatusmsg(String statusmsg) {
            this.statusmsg = statusmsg;
        }

        @Override
        public String toString() {
            return "Head{" +
                    "statuscode='" + statuscode + '\'' +
                    ", statusmsg='" + statusmsg + '\'' +
                    '}';
        }
    }

    public static class Body {

        private String contact_id;
        private String contact_nums;
        private String name;
        private String token;
        private String expiration;


        public String getContact_id() {
            return contact_id;
        }

        public String getContact_nums() {
            return contact_nums;
        }

        public String getName() {
            return name;
        }

        public String getToken() {
            return token;
        }

        public String getExpiration() {
            return expiration;
        }

        public void setContact_id(String contact_id) {
            this.contact_id = contact_id;
        }

        public void setContact_nums(String contact_nums) {
            this.contact_nums = contact_nums;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setExpiration(String expiration) {
            this.expiration = expiration;
        }

        @Override
        public String toString() {
            // Includes the token in the text, so printing a Body shows its token value in full.
            return "Body{" +
                    "contact_id='" + contact_id + '\'' +
                    ", contact_nums='" + contact_nums + '\'' +
                    ", name='" + name + '\'' +
                    ", token='" + token + '\'' +
                    ", expiration='" + expiration + '\'' +
                    '}';
        }
    }
}
