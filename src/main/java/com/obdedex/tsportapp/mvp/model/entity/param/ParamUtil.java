/*
 * Turns a request bean into a form-urlencoded string of name=value pairs joined by &. It reads the
 * fields through reflection and leaves some out: null fields, int or long fields below 0, and
 * serialVersionUID. The request beans here call it from toString(), and createRequesBody() sends
 * that string, so a -1 default acts as "do not send". Any object that is not a BaseReqParam gives
 * "".
 */
package com.obdedex.tsportapp.mvp.model.entity.param;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.List;

import timber.log.Timber;

public class ParamUtil {

    /**
     * Static fields are also returned by getDeclaredFields, so this name is filtered out to keep
     * serialVersionUID out of the body.
     */
    private static final String filter_key1="serialVersionUID";

    public static String obj2FormStr(Object object) {
        if(object==null)
            return "";
        if(object instanceof BaseReqParam){
            Class mClass = object.getClass();
            // getDeclaredFields returns only fields declared on the object's own class, not
            // inherited ones.
            Field[] fields = mClass.getDeclaredFields();
            return getFieldValuePairByClz(fields,object);
        }else
            return "";
    }

    /**
     * 父级参数只处理一层
     *
     * @param fields
     * @param srcClass
     * @return
     */
    private static String getFieldValuePairByClz(Field[] fields, Object srcClass) {
        StringBuffer ret = new StringBuffer("");
        if (fields == null || fields.length == 0 || srcClass == null) {
            return ret.toString();
        }
        for (Field field:fields
        ) {
            // Needed because the beans keep their fields private or package-private; without it
            // field.get throws IllegalAccessException.
            field.setAccessible(true);
            try {
                if (field.get(srcClass)==null)
                    continue;
                // Negative Integer or int values are dropped, so a field left at -1 never reaches
                // the server; for example, flag=-1 is omitted while flag=3 is sent as flag=3.
                if ((field.getType()==Integer.class||field.getType()==int.class)&& Integer.valueOf(String.valueOf(field.get(srcClass))) < 0) {
                    continue;
                }
                // Applies the same negative-value rule to long fields, so start_id=-1 is omitted.
                if ((field.getType()==Long.class||field.getType()==long.class)&& Long.valueOf(String.valueOf(field.get(srcClass))) < 0) {
                    continue;
                }
                if (filter_key1.equals(field.getName())) {
                    continue;
                }
                ret.append(field.getName()).append("=");
                // Only fields declared exactly as List are turned into JSON before URL encoding;
                // for example, time_status [0,3] becomes time_status=%5B0%2C3%5D.
                if(field.getType()==List.class)
                    ret.append(URLEncoder.encode(new Gson().toJson(field.get(srcClass)), "utf-8"));
                else
                    ret.append(URLEncoder.encode(String.valueOf(field.get(srcClass)), "utf-8"));
                // Each pair ends with &, so the final & is cut off below.
                ret.append("&");
            }catch (UnsupportedEncodingException e){
                e.printStackTrace();
            }catch (IllegalAccessException e){
                e.printStackTrace();
            }catch (NumberFormatException e){
                e.printStackTrace();
            }
        }
            // An empty buffer means no field passed the filters, and "" is returned with nothing
            // logged.
            if (ret.length() == 0) {
                return new StringBuffer("").toString();
            } else {
                Timber.e("接口参数:" + ret.toString()+";入参对象类名:" + srcClass.getClass().getSimpleName());
                // Drops the trailing &; for example, "task_id=5&" becomes "task_id=5".
                return ret.substring(0, (ret.length() - 1)).toString();
            }
    }
}
