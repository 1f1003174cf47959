/*
 * Demonstrates OpResult with a list of demo entities kept in the session. list stores a freshly
 * built list, and delete removes the entry whose id matches the submitted id unless that entry is
 * locked.
 */
package org.zenravik.nbf.oputil.demo;

import java.util.List;

import org.zenravik.nbf.oputil.OpResult;
import org.zenravik.nbf.web.RiverActionSupport;

public class DemoAction extends RiverActionSupport {

	private static final long serialVersionUID = -4330275310126880764L;

	public List<DemoEntity> entities;
	
	public String list()
	{
		entities=DemoEntity.demoList();
		session.put("entities", entities);
		return "success";
	}

	public String id;
	
	public String delete()
	{
		// A session that has no list yet, new or expired, starts from the one list() stores.
		entities=(List<DemoEntity>) session.get("entities");
		if(entities==null) list();
		
		// Starting from an empty result: a matching unlocked id sets isSuccess, a locked one adds
		// an error keyed by the id, and an id matching nothing leaves the result empty with
		// isSuccess false.
		OpResult.clear(request);
		OpResult or=OpResult.getInstance(request);
		
		for(int i=0;i<entities.size();i++)
		{
			if(entities.get(i).getId().equals(id))
			{
				if(entities.get(i).isLocked())
				{
					or.insertMultiError(id, "记录被锁定，无法删除！");
					break;
				}
				
				entities.remove(i);
				or.isSuccess=true;
				break;
			}
		}
		
		
		return "success";
	}
	
	public List<DemoEntity> getEntities() {
		return entities;
	}

	public void setEntities(List<DemoEntity> entities) {
		this.entities = entities;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
