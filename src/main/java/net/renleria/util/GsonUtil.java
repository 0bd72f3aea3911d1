package net.renleria.util;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Gson转换的帮助类
 */

public class GsonUtil {

    /**
     * Created lazily by whichever method is called first, then shared by all of them. A Gson
     * assigned from outside is used by every later call.
     */
    public static Gson gson;

    /**
     * 直接将json字符串转成Pojo
     * @param json
     * @param c
     * @return
     */
    public static <T> T toDomain(String json, Class<T> c) {
        if (gson == null)
            gson = new Gson();
        return gson.fromJson(json, c);
    }

    /**
     * 把一个对象转成字符串(json)
     * @param o
     * @param <T>
     * @return
     */
    public static <T> String toJson(T o){
        if(gson == null)
            gson = new Gson();
        return gson.toJson(o);
    }

    /**
     * 直接将json字符串转成List
     * @param json
     * @param c
     * @return
     */
    public static <T> List<T> toList(String json, Type c){
        if (gson == null)
            gson = new Gson();
        // c must describe the whole list type, for example newParameterizedType(List.class,
        // Foo.class), not just the element class.
        return gson.fromJson(json, c);
    }

    /**
     * 直接将json字符串转成map
     * @param json
     * @param c
     * @param <T>
     * @return
     */
    public static <T> Map<String,T> toMap(String json, Type c){
        if(gson == null)
            gson = new Gson();
        return gson.fromJson(json, c);
    }

    public static JsonObject jsonConvertJsonObject(String jsonInfo) {
        JsonParser parser = new JsonParser();
        // This throws if the top-level JSON value is not an object. jsonConvertJsonArray likewise
        // requires an array.
        return parser.parse(jsonInfo).getAsJsonObject();
    }

    public static JsonArray jsonConvertJsonArray(String jsonInfo) {
        JsonParser parser = new JsonParser();
        return parser.parse(jsonInfo).getAsJsonArray();
    }

    public static List<JsonObject> toList(JsonArray jsonArray){
        List<JsonObject> jsonObjectList = new ArrayList<>();
        // Nested arrays are flattened in place, and primitives or JSON null become null entries.
        // For example, [{"a":1},[{"b":2},{"c":3}],5] gives four entries: {a}, {b}, {c}, null.
        for(int i=0;i<jsonArray.size();i++){
            JsonElement jsonElement = jsonArray.get(i);
            if(jsonElement.isJsonObject()){
                JsonObject jsonObject = (JsonObject) jsonElement;
                jsonObjectList.add(jsonObject);
            }else if(jsonElement.isJsonArray()){
                JsonArray jsonArray1 = (JsonArray) jsonElement;
                jsonObjectList.addAll(toList(jsonArray1));
            }else{
                jsonObjectList.add(null);
            }
        }
        return jsonObjectList;
    }

    public static Map<String,Object> toMap(JsonObject jsonObject){
        Map<String,Object> result=new HashMap<>();
        Set<Map.Entry<String, JsonElement>> jsonElemets=jsonObject.entrySet();
        for(Map.Entry<String, JsonElement> jsonElement : jsonElemets){
            String key=jsonElement.getKey();
            // Values that are neither arrays nor objects are stored as the Gson JsonElement itself
            // and are not unwrapped to a Java string or number.
            Object value=jsonElement.getValue();
            if(value instanceof JsonArray){
                List<JsonObject> jsonObjectList = toList((JsonArray) value);
                result.put(key, jsonObjectList);
            }else if(value instanceof JsonObject){
                Map<String,Object> newResult=toMap((JsonObject) value);
                result.put(key, newResult);
            }else{
                result.put(key, value);
            }
        }
        return result;
    }

    public static <T> Map<String,T> toMap(String json){
        if(gson == null)
            gson = new Gson();
        // Every value is read as a string, so values that are objects or arrays do not fit this
        // map type.
        return gson.fromJson(json,new TypeToken<Map<String,String>>(){}.getType());
    }

    /**
     * This lets callers build a generic type such as List<Foo> at runtime for the Type-based
     * toList and toMap.
     */
    public static ParameterizedType newParameterizedType(final Class rawType, final Type... typeArguments) {
       return new ParameterizedType() {

            @Override
            public Type getRawType() {
                return rawType;
            }

            @Override
            public Type[] getActualTypeArguments() {
                return typeArguments;
            }

            @Override
            public Type getOwnerType() {
                // A null owner type marks rawType as a top-level class.
                return null;
            }
        };
    }
}
