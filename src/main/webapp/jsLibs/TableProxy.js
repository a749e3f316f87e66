// Table access for pages (browser TableRenderer select all / none links, LovInput's onLovSelect).

// The selection inputs (named "selected", or "<table>:<row>:selected") of the named table.
function TableProxy(tableName)
{
  this.tableName = tableName;
  this.inputs = new Array();
  var table = document.getElementById(tableName);
  for (var f = 0; f < document.forms.length; f++)
  {
    var elements = document.forms[f].elements;
    for (var i = 0; i < elements.length; i++)
    {
      var e = elements[i];
      var name = e.name || "";
      if (((name == "selected") || (name.indexOf(tableName + ":") == 0 &&
           name.lastIndexOf(":selected") == name.length - 9)) &&
          ((table == null) || table.contains(e)))
        this.inputs[this.inputs.length] = e;
    }
  }
}

// The row (value) of the first checked input, or -1.
TableProxy.prototype.getSelectedRow = function()
{
  var rows = this.getSelectedRows();
  return (rows.length > 0) ? rows[0] : -1;
};

// The rows (values) of the checked inputs.
TableProxy.prototype.getSelectedRows = function()
{
  var rows = new Array();
  for (var i = 0; i < this.inputs.length; i++)
    if (this.inputs[i].checked)
      rows[rows.length] = parseInt(this.inputs[i].value, 10);
  return rows;
};

// Checks or unchecks every enabled checkbox.
TableProxy.prototype.selectAll = function(checked)
{
  for (var i = 0; i < this.inputs.length; i++)
  {
    var e = this.inputs[i];
    if ((e.type == "checkbox") && !e.disabled)
      e.checked = checked;
  }
};

function tableSelectAll(tableName)
{
  new TableProxy(tableName).selectAll(true);
}

function tableSelectNone(tableName)
{
  new TableProxy(tableName).selectAll(false);
}
