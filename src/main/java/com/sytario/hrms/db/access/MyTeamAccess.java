/*
 * Reads and replaces the team member table through SqliteDbHelper.dbFile. That handle must already
 * be open, because no method here opens or closes it. Each reader runs one query and copies every
 * row into a MyTeamMembersInfo, setting only some columns. The two insert methods wipe the table
 * and refill it inside a transaction.
 */
package com.sytario.hrms.db.access;

import android.database.Cursor;
import android.util.Log;

import com.sytario.hrms.model.MyTeamMembersInfo;

import java.util.ArrayList;
import java.util.List;

public class MyTeamAccess {
	
	/**
	 * Every member, ordered by oRole, with every column set except Photo.
	 */
	public ArrayList<MyTeamMembersInfo> getAllTeamMembers() {
		ArrayList<MyTeamMembersInfo> teamList = new ArrayList<>();
		Cursor cur = SqliteDbHelper.dbFile.rawQuery("SELECT * FROM tb_my_team_members ORDER BY oRole", null);
		
		if(cur!=null && cur.getCount()>0 ) {
			if(cur.moveToFirst()) {
				do {
					MyTeamMembersInfo teamData= new MyTeamMembersInfo();
					teamData.setEmpName(cur.getString(cur.getColumnIndex("empName")));
					teamData.setEmail(cur.getString(cur.getColumnIndex("Email")));
					teamData.setEmpCode(cur.getString(cur.getColumnIndex("empCode")));
					teamData.setEmpUserCode(cur.getString(cur.getColumnIndex("empUserCode")));
					teamData.setMobile(cur.getString(cur.getColumnIndex("Mobile")));
					teamData.setoRole(cur.getString(cur.getColumnIndex("oRole")));
					teamData.setLiveMessage(cur.getString(cur.getColumnIndex("LiveMessage")));
					teamData.setPosName(cur.getString(cur.getColumnIndex("posName")));
					teamList.add(teamData);
				} while(cur.moveToNext());
			}
		}
		Log.e("team Size ", ""+teamList.size());
		
		return teamList;
	}

	/**
	 * Slot 0 always holds "All Employees", followed by each distinct empName in alphabetical
	 * order. The array length is fixed at 10000, so slots after the last name stay null; for
	 * example, three names fill slots 0 to 3.
	 */
	public String[] getEmployeeNames(){
		String employeeNames[] = new String[10000];
		int i=0;
		employeeNames[i]="All Employees";
		i++;
		String sql = "SELECT distinct empName from tb_my_team_members order by empName";
		Cursor c = SqliteDbHelper.dbFile.rawQuery(sql, null);
		if(c!=null && c.getCount()>0 ) {
			if(c.moveToFirst()) {
				do {
					employeeNames[i]= c.getString(c.getColumnIndex("empName"));
					i++;
				} while(c.moveToNext());
			}
		}
		return employeeNames;
	}

	/**
	 * Rows whose empCode equals employeeCode; Photo and LiveMessage are left unset.
	 */
	public ArrayList<MyTeamMembersInfo> getAllTeamMembersDetails(String employeeCode) {
		ArrayList<MyTeamMembersInfo> employeeList = new ArrayList<>();
		Cursor cur = SqliteDbHelper.dbFile.rawQuery("SELECT * FROM tb_my_team_members " +
				" where empCode=?", new String[]{String.valueOf(employeeCode)});
		Log.e("", "EmployeeList"+employeeList.size());
		if(cur!=null && cur.getCount()>0 ) {
			if(cur.moveToFirst()) {
				do {
					MyTeamMembersInfo teamData = new MyTeamMembersInfo();

					teamData.setEmpName(cur.getString(cur.getColumnIndex("empName")));
					teamData.setEmail(cur.getString(cur.getColumnIndex("Email")));
					teamData.setEmpCode(cur.getString(cur.getColumnIndex("empCode")));
					teamData.setEmpUserCode(cur.getString(cur.getColumnIndex("empUserCode")));
					teamData.setMobile(cur.getString(cur.getColumnIndex("Mobile")));
					teamData.setoRole(cur.getString(cur.getColumnIndex("oRole")));
					teamData.setPosName(cur.getString(cur.getColumnIndex("posName")));
					employeeList.add(teamData);
				} while(cur.moveToNext());
			}
		}
		Log.e("employeeList", "employeeList"+employeeList.size());
		return employeeList;
	}

	/**
	 * Rows whose oRole equals role, including Photo but not LiveMessage.
	 */
	public ArrayList<MyTeamMembersInfo> getTeamDetails(String role) {
		ArrayList<MyTeamMembersInfo> employeeList = new ArrayList<>();
		Cursor cur = SqliteDbHelper.dbFile.rawQuery("SELECT * FROM tb_my_team_members " +		
				"WHERE oRole = ?", new String[]{String.valueOf(role)});
		if(cur!=null && cur.getCount()>0 ) {
			if(cur.moveToFirst()) {
				do {
					MyTeamMembersInfo teamData = new MyTeamMembersInfo();
					teamData.setEmpName(cur.getString(cur.getColumnIndex("empName")));
					teamData.setEmail(cur.getString(cur.getColumnIndex("Email")));
					teamData.setEmpCode(cur.getString(cur.getColumnIndex("empCode")));
					teamData.setEmpUserCode(cur.getString(cur.getColumnIndex("empUserCode")));
					teamData.setMobile(cur.getString(cur.getColumnIndex("Mobile")));
					teamData.setoRole(cur.getString(cur.getColumnIndex("oRole")));
					teamData.setPhoto(cur.getString(cur.getColumnIndex("Photo")));
					teamData.setPosName(cur.getString(cur.getColumnIndex("posName")));
					employeeList.add(teamData);
				} while(cur.moveToNext());
			}
		}
		
		return employeeList;
	}
	
	/**
	 * The nine values are bound by position as email, mobile, photo, empCode, empName,
	 * empUserCode, oRole, posName and live message, so they must match the table's column order.
	 * The delete runs before the transaction starts, so it is applied on its own.
	 */
	public void insertTeamDetails(ArrayList<MyTeamMembersInfo> teamList) {
		
		Log.e("teamList", "teamList access:  " + teamList.size());
		SqliteDbHelper.dbFile.execSQL("DELETE FROM tb_my_team_members");
		SqliteDbHelper.dbFile.beginTransaction();
		Log.e("", "teamList access " + teamList.size());
		for(int i=0; i<teamList.size(); i++) {
		
			SqliteDbHelper.dbFile.execSQL("insert into tb_my_team_members values (?,?,?,?,?,?,?,?,?)",
					new Object[]{String.valueOf(teamList.get(i).getEmail()), String.valueOf(teamList.get(i).getMobile()),
							String.valueOf(teamList.get(i).getPhoto()), String.valueOf(teamList.get(i).getEmpCode()),
							String.valueOf(teamList.get(i).getEmpName()), String.valueOf(teamList.get(i).getEmpUserCode()),
							String.valueOf(teamList.get(i).getoRole()), String.valueOf(teamList.get(i).getPosName()),
							String.valueOf(teamList.get(i).getLiveMessage())});
		}
		// Marking success before endTransaction is what commits the inserts; without it
		// endTransaction rolls them back.
		SqliteDbHelper.dbFile.setTransactionSuccessful();
		SqliteDbHelper.dbFile.endTransaction();
		
	}

	/**
	 * Same replacement as insertTeamDetails, but it accepts any List.
	 */
	public void insertAllEmployee(List<MyTeamMembersInfo> teamList) {

		Log.e("teamList", "teamList access:  " + teamList.size());
		SqliteDbHelper.dbFile.execSQL("DELETE FROM tb_my_team_members");
		SqliteDbHelper.dbFile.beginTransaction();
		Log.e("", "teamList access " + teamList.size());
		for(int i=0; i<teamList.size(); i++) {

			SqliteDbHelper.dbFile.execSQL("insert into tb_my_team_members values (?,?,?,?,?,?,?,?,?)",
					new Object[]{String.valueOf(teamList.get(i).getEmail()), String.valueOf(teamList.get(i).getMobile()),
					String.valueOf(teamList.get(i).getPhoto()), String.valueOf(teamList.get(i).getEmpCode()),
					String.valueOf(teamList.get(i).getEmpName()), String.valueOf(teamList.get(i).getEmpUserCode()),
					String.valueOf(teamList.get(i).getoRole()), String.valueOf(teamList.get(i).getPosName()),
					String.valueOf(teamList.get(i).getLiveMessage())});
		}
		SqliteDbHelper.dbFile.setTransactionSuccessful();
		SqliteDbHelper.dbFile.endTransaction();

	}


	/**
	 * One entry per row with only oRole set, in no set order and with duplicates kept.
	 */
	public ArrayList<MyTeamMembersInfo> getDirectReportGroup() {
		ArrayList<MyTeamMembersInfo> oRoleList = new ArrayList<>();
		Cursor cur = SqliteDbHelper.dbFile.rawQuery("SELECT * FROM tb_my_team_members", null);
		if(cur!=null && cur.getCount()>0 ) {
			if(cur.moveToFirst()) {
				do {
					MyTeamMembersInfo teamData= new MyTeamMembersInfo();
					teamData.setoRole(cur.getString(cur.getColumnIndex("oRole")));
					oRoleList.add(teamData);
				} while(cur.moveToNext());
			}
		}
		return  oRoleList;
	}
}
