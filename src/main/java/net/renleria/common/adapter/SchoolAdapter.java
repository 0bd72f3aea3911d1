/*
 * Shows a list of strings in a ListView, one per row, each placed in the school_choose TextView of
 * list_school_item.
 */
package net.renleria.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import net.renleria.R;

public class SchoolAdapter extends BaseAdapter
{
    public LayoutInflater inflater; 
    /**
     * The list passed in is stored as given, so getCount, getItem and getView read it as it stands
     * when called; the position serves as the id.
     */
    public List<String> items;
    public Context context;
     
    public SchoolAdapter(Context context,List<String> data)
    {
        inflater=LayoutInflater.from(context);
        items=data;
        this.context = context;
    }
     
    /*ViewHolder类中包含了一个列表中的一条项目中所显示的所有控件*/
    public class ViewHolder
    {
        public TextView schoolName;
    }
     
    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public Object getItem(int arg0)
    {
        return items.get(arg0);
    }

    @Override
    public long getItemId(int arg0)
    {
        return arg0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // The string is read before the row is prepared; a fresh row is inflated without a parent
        // and gets a new holder in its tag, while a recycled row reuses that holder.
        String info = items.get(position);
        ViewHolder viewHolder = null;
        if(convertView==null)
        {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.list_school_item, null);
            viewHolder.schoolName = (TextView)convertView.findViewById(R.id.school_choose);
             
            convertView.setTag(viewHolder);
        }
        else
        {
            /*上方，关键！取得与此项目View的Tag，即为上面的ViewHolder*/
            viewHolder = (ViewHolder)convertView.getTag();
        }
         
        viewHolder.schoolName.setText(info);
        return convertView;
    }



}
