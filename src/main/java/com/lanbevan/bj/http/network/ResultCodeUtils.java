/*
 * Holds server result codes as strings, for comparing against the code field of a response.
 */
package com.lanbevan.bj.http.network;

public class ResultCodeUtils {

        /**
         * 操作成功
         */
        public static String SUCCESS = "200";
        public static String CODE_810 = "810";
        /**
         * 登录过期
         */
        public static String OVERDUE = "401";

        /**
         * 未获取到任务
         */
        public static String TASK_NULL = "404";

}
